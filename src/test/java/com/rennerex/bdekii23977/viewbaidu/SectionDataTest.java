/*
 * Checks that starting MainActivity parses cata.json into three categories held on the application
 * and serializes them to catagorylist.dat, and that once the in-memory list is cleared
 * getCatagoryList falls back to that file. A missing or corrupt file gives null, and nothing is
 * cached, so a restored file is read on the next call.
 */
package com.rennerex.bdekii23977.viewbaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.rennerex.bdekii23977.viewbaidu.bean.Catagory;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** The section data from cata.json, kept on the application and in catagorylist.dat. */
public class SectionDataTest extends AppTestBase {
    @Test
    public void mainLoadsSectionsAndTheFileGivesThemBack() {
        startMain();
        List<Catagory> list = app().getCatagoryList();
        assertEquals(3, list.size());
        assertEquals("室内绿植", list.get(0).getName());
        assertEquals("阳台种菜", list.get(1).getName());
        assertEquals("花卉养护", list.get(2).getName());
        assertEquals(4, list.get(0).getArticles().size());
        assertEquals("家庭园艺百科", app().getNameBig());
        assertTrue(app().getIntroDuce().startsWith("家庭园艺百科收集了室内绿植"));
        assertTrue(new File(app().getFilesDir(), "catagorylist.dat").isFile());

        // Clearing the cached list forces the next get to read the file; the reloaded list is a
        // new object, compared as Gson JSON so every field must survive the round trip.
        app().setCatagoryList(null);
        List<Catagory> reloaded = app().getCatagoryList();
        assertNotSame(list, reloaded);
        assertEquals(new Gson().toJson(list), new Gson().toJson(reloaded));
    }

    @Test
    public void missingOrUnreadableFileGivesNullAndIsReadAgainLater() throws Exception {
        startMain();
        File file = new File(app().getFilesDir(), "catagorylist.dat");
        byte[] saved = Files.readAllBytes(file.toPath());
        app().setCatagoryList(null);
        // Three bytes are not a valid object stream, so the load fails and the getter returns null
        // rather than throwing.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        assertNull(app().getCatagoryList());
        assertTrue(file.delete());
        assertNull(app().getCatagoryList());
        Files.write(file.toPath(), saved);
        assertEquals(3, app().getCatagoryList().size());
    }
}

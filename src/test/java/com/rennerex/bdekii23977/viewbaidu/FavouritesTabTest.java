/*
 * Checks the favourites tab against the favourite store: tests seed a, b and c, open the tab
 * through btn3, remove rows with either button and tap rows to open articles, then compare the
 * list, the store and RAMStorage.
 */
package com.rennerex.bdekii23977.viewbaidu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.rennerex.bdekii23977.viewbaidu.bean.Article;
import com.rennerex.bdekii23977.viewbaidu.module.shoucang.ShouCangActivity;
import com.rennerex.bdekii23977.viewbaidu.util.BaikeBoxDaoBox;
import com.rennerex.bdekii23977.viewbaidu.util.RAMStorage;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The favourites tab. */
public class FavouritesTabTest extends AppTestBase {
    /**
     * Null until store() runs.
     */
    private Article a, b, c;

    @Test
    public void tabListsFavouritesAndRemovesThemAtOnceOrAfterConfirming() throws Exception {
        MainActivity main = startMain();
        BaikeBoxDaoBox box = store();
        View tab = open(main);
        // With the store empty, lin_yuedu shows; it is hidden once favourites exist.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lin_yuedu).getVisibility());

        box.setDownLoadInfo(List.of(a, b, c));
        // Reopening the tab makes it read the store again.
        tab = open(main);
        assertEquals(View.GONE, tab.findViewById(R.id.lin_yuedu).getVisibility());
        ListView list = (ListView) tab.findViewById(R.id.listView1);
        assertTitles(list, a, b, c);

        // The star removes row 0 at once, with no dialog.
        click(row(list, 0), R.id.im_shoucang);
        assertTitles(list, b, c);
        assertEquals(List.of(b, c), box.getDownLoadInfoAll());

        // The delete icon asks first: the negative button keeps both list and store, and the
        // positive one removes b.
        confirmDelete(list, DialogInterface.BUTTON_NEGATIVE);
        assertTitles(list, b, c);
        assertEquals(List.of(b, c), box.getDownLoadInfoAll());
        confirmDelete(list, DialogInterface.BUTTON_POSITIVE);
        assertTitles(list, c);
        assertEquals(List.of(c), box.getDownLoadInfoAll());

        // A restarted MainActivity lists what is left.
        assertTitles((ListView) open(startMain()).findViewById(R.id.listView1), c);
    }

    @Test
    public void tappingAFavouriteOpensItsArticleAlsoAfterARemoval() throws Exception {
        MainActivity main = startMain();
        store().setDownLoadInfo(List.of(a, b, c));
        ListView list = (ListView) open(main).findViewById(R.id.listView1);
        click(row(list, 0), R.id.im_shoucang);
        // With a removed, row 1 is c, and the list handed on is the shrunk [b, c] with position 1,
        // matching what the tab shows.
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals(WenZhangActivity.class.getName(),
                started(main));
        assertEquals(List.of(b, c), RAMStorage.list_articeDate);
        assertEquals(1, RAMStorage.article_postition);
    }

    /** The favourites store; a, b, c are the first articles of the three categories. */
    private BaikeBoxDaoBox store() {
        a = articles(0).get(0);
        b = articles(1).get(0);
        c = articles(2).get(0);
        return BaikeBoxDaoBox.getInstance(app());
    }

    private static View open(MainActivity main) {
        // btn3 selects the favourites tab, and 600 ms of looper time lets it settle.
        click(main.getWindow().getDecorView(), R.id.btn3);
        idle(600);
        return tab(main, ShouCangActivity.class).getView();
    }

    private static void confirmDelete(ListView list, int button) {
        // Always targets row 0 and checks the dialog message exactly; idle(0) then runs the work
        // the button posted.
        click(row(list, 0), R.id.im_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要删除", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        idle(0);
    }

    private static void assertTitles(ListView list, Article... shown) {
        // Counting first makes an extra row fail too, not just a wrong title.
        assertEquals(shown.length, list.getCount());
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i].getTitle(), text(row(list, i), R.id.tv_name));
        }
    }
}

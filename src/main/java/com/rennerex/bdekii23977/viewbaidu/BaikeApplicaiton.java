/*
 * Application object that activities reach by casting getApplication(). It holds a category list
 * and two strings. The list is read lazily from catagorylist.dat on the first get and written to
 * that file whenever a non-null list is set. The two strings live only in memory.
 */
package com.rennerex.bdekii23977.viewbaidu;

import android.app.Application;
import android.framework.util.FileUtil;

import com.rennerex.bdekii23977.viewbaidu.bean.Catagory;
import com.rennerex.bdekii23977.viewbaidu.config.SaveUtil;

import java.util.List;

public class BaikeApplicaiton extends Application {
    private List<Catagory> catagoryList;
    private String nameBig;
    private String introDuce;

    public String getNameBig() {
        return nameBig;
    }

    public void setNameBig(String nameBig) {
        this.nameBig = nameBig;
    }

    public String getIntroDuce() {
        return introDuce;
    }

    public void setIntroDuce(String introDuce) {
        this.introDuce = introDuce;
    }

    @SuppressWarnings("unchecked")
    public List<Catagory> getCatagoryList() {
        // The file is read only while the cached list is null, so a load that yields null is tried
        // again on the next call.
        if (catagoryList == null) {
            String abCatagoryListFileName = SaveUtil.getAbObjectFileName(
                    BaikeApplicaiton.this, "catagorylist.dat");
            catagoryList = (List<Catagory>) FileUtil
                    .loadFileToObject(abCatagoryListFileName);
        }
        return catagoryList;
    }

    public void setCatagoryList(List<Catagory> catagoryList) {
        this.catagoryList = catagoryList;
        // A null list clears the cache but leaves the file untouched, so the next get reloads the
        // old saved list.
        if (null != catagoryList) {
            String abCatagoryListFileName = SaveUtil.getAbObjectFileName(
                    BaikeApplicaiton.this, "catagorylist.dat");
            FileUtil.saveObjectToFile(catagoryList, abCatagoryListFileName);
        }
    }

}

/*
 * Pairs a list of IncentiveDataModel entries with a Common block; it has no Gson annotations, so
 * any JSON keys would have to match the field names common and list.
 */
package com.torvalor.ovdriver.model.offers;

import com.torvalor.ovdriver.model.common.pojo.Common;

import java.util.ArrayList;

public class IncentiveBaseModel {
    private Common common;
    private ArrayList<IncentiveDataModel> list;

    /**
     * Only the list is set here; common stays null until setCommon is called.
     */
    public IncentiveBaseModel(ArrayList<IncentiveDataModel> list) {
        this.list = list;
    }

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }


    public ArrayList<IncentiveDataModel> getList() {
        return list;
    }

    public void setList(ArrayList<IncentiveDataModel> list) {
        this.list = list;
    }
}

/*
 * Holds a village's VillageBean from a response; data is public and also reachable through its
 * accessors.
 */
package com.synotia.village.model;

import com.synotia.village.model.bean.VillageBean;

public class VillageDetail extends Response {
    public VillageBean data;

    public VillageBean getVillageBean() {
        return data;
    }

    public void setVillageBean(VillageBean data) {
        this.data = data;
    }


}

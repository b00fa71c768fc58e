package com.lorlalio.business.sync.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the change type and its lines. The type codes listed below are not checked here, so any
 * String is accepted.
 */
public class SyncOddVO {
    /**
     * 合同变更类型    |  V0301:水电；V0302:桩基；V0303:深化设计；V0304:暂定量；V0305:设计变更；V0306:现场签证；
     * V0307:图纸会审；V0308:漏项单；V0309:经济签证；V0310:整改签证；V0311:闭口清单变更；
     *
     * 签证类型  | 通用应用于  设计变更、现场测量、漏项单、经济签证、整改签证
     * 通用签证{“0”-分包工程量   1-设计变更  2-现场签证  3-总承包工程量  4-经济签证“整改单”  5-通用签证】
     *
     * 漏项单:   1-入账   2-不入账 | 暂定量、图纸会审{“1”-入账 {"2”-不入账 {"3”-先确认后备案
     * V0301:水电工程、V0302:基础桩基工程、V0303:深化设计工程、V0304:暂定量清单工程、V0305:设计变更、V0306:现场签证、
     * V0307:图纸会审、V0308:漏项单 V0310:整改签证
     */

    private String vtype;

    /**
     * Starts as an empty list, but the setter can replace it with null.
     */
    private List<SyncOddInfoVO> data = new ArrayList<>();

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public List<SyncOddInfoVO> getData() {
        return data;
    }

    public void setData(List<SyncOddInfoVO> data) {
        this.data = data;
    }
}

package com.lorlalio.framework.core.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A bracketed group of conditions: its params hold together, and logic ("and" or "or") says how
 * the group joins the conditions before it. Groups nest through complexParams.
 */
public class ComplexParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String logic = "and";
    private Map<String, Parameter> params = new LinkedHashMap<>();
    private List<ComplexParam> complexParams = new ArrayList<>();

    public String getLogic() {
        return logic;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }

    public Map<String, Parameter> getParams() {
        return params;
    }

    public void setParams(Map<String, Parameter> params) {
        this.params = params;
    }

    public List<ComplexParam> getComplexParams() {
        return complexParams;
    }

    public void setComplexParams(List<ComplexParam> complexParams) {
        this.complexParams = complexParams;
    }

    /**
     * The condition "the bill is approved" (bill_state 1, committed without a flow, or 3, passed),
     * joined to the others with logic.
     */
    public static ComplexParam getApprovedComplexParam(String logic) {
        ComplexParam approved = new ComplexParam();
        approved.setLogic(logic);
        approved.getParams().put("bill_state", new Parameter("in", BillStateEnum.COMMITED_STATE.getBillStateCode() + ","
                + BillStateEnum.PASSED_STATE.getBillStateCode()));
        return approved;
    }
}

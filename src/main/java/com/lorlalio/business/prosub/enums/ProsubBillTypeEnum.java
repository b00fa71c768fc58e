/*
 * Pairs each subcontract bill kind with a display name, which is the constant's own name, and a
 * bill type code. getByCode turns a code back into its constant, so codes must stay unique for the
 * lookup to be unambiguous. The setters change the single shared constant, so a call to
 * setBillTypeCode changes what every later getByCode call matches.
 */
package com.lorlalio.business.prosub.enums;

public enum ProsubBillTypeEnum {

    劳务分包合同("劳务分包合同", "BT211108000000002")
    , 专业分包合同("专业分包合同", "BT220216000000003")
    , 劳务分包合同解除("劳务分包合同解除", "BT211230000000005")
    , 专业分包合同解除("专业分包合同解除", "EJCBT202205000030")
    , 劳务分包合同变更("劳务分包合同变更", "BT211108000000003")
    , 专业分包合同变更("专业分包合同变更", "BT220216000000004")
    , 劳务分包合同记录("劳务分包合同记录", "BT211108000000004")
    , 专业分包合同记录("专业分包合同记录", "BT220216000000005")
    , 劳务分包合同过程结算("劳务分包合同过程结算", "BT220114000000002")
    , 专业分包合同过程结算("专业分包合同过程结算", "BT220307000000007")
    , 劳务分包合同节点结算("劳务分包合同节点结算", "BT220114000000003")
    , 专业分包合同节点结算("专业分包合同节点结算", "BT220307000000008")
    , 劳务分包合同完工结算("劳务分包合同完工结算", "BT220114000000004")
    , 专业分包合同完工结算("专业分包合同完工结算", "BT220307000000009")
    , 劳务分包总计划("劳务分包总计划", "BT220113000000003")
    , 专业分包总计划("专业分包总计划", "EJCBT202205000053")
    , 管理费用总计划("管理费用总计划", "BT230422000000001")
    , 劳务分包总计划变更("劳务分包总计划变更", "BT220113000000004")
    , 专业分包总计划变更("专业分包总计划变更", "EJCBT202205000054")
    , 管理费用总计划变更("管理费用总计划变更", "BT230423000000001")
    , 分包招标控制价("分包招标控制价", "PROSUB_CONTROL")
    , 分包招标控制价变更("分包招标控制价变更", "PROSUB_CONTROL_CHANGE")
    , 分包招标控制价框架协议("分包招标控制价框架协议", "PROSUB_CONTROL_FRAME")
    , 分包招标控制价框架协议变更("分包招标控制价框架协议变更", "PROSUB_CONTROL_FRAME_CHANGE");

    /**
     * Both fields are set once in the constructor but are not final, so the setters below can
     * replace them.
     */
    private String billTypeName;
    private String billTypeCode;

    ProsubBillTypeEnum(String billTypeName, String billTypeCode) {
        this.billTypeName = billTypeName;
        this.billTypeCode = billTypeCode;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    /**
     * The constant of a bill type code, or null when none has it.
     */
    public static ProsubBillTypeEnum getByCode(String billTypeCode) {
        // Scans in declaration order and returns the first match, so getByCode("PROSUB_CONTROL")
        // returns 分包招标控制价. A null argument matches nothing because equals(null) is false, and the
        // method returns null.
        for (ProsubBillTypeEnum value : values()) {
            if (value.billTypeCode.equals(billTypeCode)) {
                return value;
            }
        }
        return null;
    }
}

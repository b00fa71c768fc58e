/*
 * Holds one project record as plain String fields that fastjson maps to and from the upper-case
 * JSON keys named in each JSONField annotation, such as DESC1 or CODE, rather than the Java field
 * names. Callers fill it by parsing JSON or through the setters and read it back through the
 * getters, and no value is converted, trimmed or validated on the way in. The one piece of logic,
 * hasNullProperty, lets a caller check whether a filled record carries every field the method
 * requires. A key missing from the input JSON leaves its field null, so it counts as missing
 * there.
 */
package com.lorlalio.business.contractbase.home.bo;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Fields are declared out of numeric order, and some numbers, such as DESC26, DESC27, DESC38,
 * DESC39, DESC48 and DESC50, have no field at all. fastjson by default skips input keys that match
 * no annotation, so those keys are not bound to this object.
 */
public class UploadProjectBo {

    /**
     * The annotation name, not the field name, is the JSON key for both parsing and output.
     * Renaming a Java field leaves the wire format alone, but changing a name string changes which
     * key is read and written.
     */
    @JSONField(name = "DESC1")
    private String desc1;	//项目编号
    @JSONField(name = "DESC2")
    private String desc2;	//项目名称
    @JSONField(name = "DESC25")
    private String desc25;	//项目简称
    @JSONField(name = "DESC5")
    private String desc5;	//地点
    @JSONField(name = "DESC4")
    private String desc4;	//项目类型
    /**
     * This value and the ones in desc11 and desc12 through desc15 are kept as text, so no number
     * parsing, scale or range check happens in this class.
     */
    @JSONField(name = "DESC7")
    private String desc7;	//限额
    @JSONField(name = "DESC6")
    private String desc6;	//合同模型
    /**
     * The id in desc3 and the name in desc8 are separate fields, and nothing here keeps them
     * consistent. The same holds for the id and name pairs desc19/desc43, desc21/desc20 and
     * desc22/desc23.
     */
    @JSONField(name = "DESC3")
    private String desc3;	//项目经理id
    @JSONField(name = "DESC8")
    private String desc8;	//项目经理
    /**
     * Start and completion times in desc9 and desc10 are strings. Their format is whatever the
     * source sends, and no ordering between the two is checked.
     */
    @JSONField(name = "DESC9")
    private String desc9;	//开始时间
    @JSONField(name = "DESC44")
    private String desc44;	//项目模式

    @JSONField(name = "DESC10")
    private String desc10;	//完成时间
    @JSONField(name = "DESC45")
    private String desc45;	//项目属性

    @JSONField(name = "DESC12")
    private String desc12;	//业主合同金额
    @JSONField(name = "DESC41")
    private String desc41;	//甲方简称

    @JSONField(name = "DESC13")
    private String desc13;	//备案合同金额
    @JSONField(name = "DESC40")
    private String desc40;	//乙方简称

    @JSONField(name = "DESC14")
    private String desc14;	//建筑面积(实施)
    @JSONField(name = "DESC15")
    private String desc15;	//建筑面积(备案)
    @JSONField(name = "DESC16")
    private String desc16;	//客户汇总ID
    @JSONField(name = "DESC17")
    private String desc17;	//客户所属集团单位ID

    @JSONField(name = "DESC19")
    private String desc19;	//合同性质id
    @JSONField(name = "DESC43")
    private String desc43;	//合同性质
    @JSONField(name = "DESC21")
    private String desc21;	//结算类型id
    @JSONField(name = "DESC22")
    private String desc22;	//核算模型id
    @JSONField(name = "DESC23")
    private String desc23;	//核算模型
    @JSONField(name = "DESC37")
    private String desc37;	//法人单位
    @JSONField(name = "DESC47")
    private String desc47;	//业务类型

    /**
     * The yes/no flags here and in desc29, desc31 to desc33 and desc35 are strings, not booleans.
     * Any text value, including an empty string, passes hasNullProperty.
     */
    @JSONField(name = "DESC28")
    private String desc28;	//是否黄金
    @JSONField(name = "DESC29")
    private String desc29;	//是否智筑
    @JSONField(name = "DESC30")
    private String desc30;	//BIM

    @JSONField(name = "DESC31")
    private String desc31;	//是否清单计价
    @JSONField(name = "DESC32")
    private String desc32;	//是否装配项目
    @JSONField(name = "DESC46")
    private String desc46;	//项目管理模式
    @JSONField(name = "DESC33")
    private String desc33;	//是否施工
    @JSONField(name = "DESC34")
    private String desc34;	//盈亏模型

    @JSONField(name = "DESC35")
    private String desc35;	//是否免征额
    @JSONField(name = "DESC36")
    private String desc36;	//计税方式
    @JSONField(name = "DESC42")
    private String desc42;	//履约评价状态

    @JSONField(name = "DESC24")
    private String desc24;	//项目简称

    @JSONField(name = "DESC11")
    private String desc11;	//备案开累金额

    @JSONField(name = "DESC20")
    private String desc20;	//结算类型
    /**
     * CODE is the only key outside the DESC series and has no label of its own here, yet
     * hasNullProperty still requires it.
     */
    @JSONField(name = "CODE")
    private String code;
    @JSONField(name = "DESC49")
    private String desc49;//项目地点详情

    /**
     * desc18, desc51 and desc52 are the only fields hasNullProperty does not check, so they may
     * stay null without the record counting as incomplete.
     */
    @JSONField(name = "DESC18")
    private String desc18;//集团单位

    @JSONField(name = "DESC51")
    private String desc51;	//是否AI项目

    @JSONField(name = "DESC52")
    private String desc52;	//是否城市

    /**
     * Each getter and setter below is a direct field read or write with no validation. Passing
     * null to a setter makes hasNullProperty return true, unless the field is desc18, desc51 or
     * desc52.
     */
    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public String getDesc25() {
        return desc25;
    }

    public void setDesc25(String desc25) {
        this.desc25 = desc25;
    }

    public String getDesc5() {
        return desc5;
    }

    public void setDesc5(String desc5) {
        this.desc5 = desc5;
    }

    public String getDesc4() {
        return desc4;
    }

    public void setDesc4(String desc4) {
        this.desc4 = desc4;
    }

    public String getDesc7() {
        return desc7;
    }

    public void setDesc7(String desc7) {
        this.desc7 = desc7;
    }

    public String getDesc6() {
        return desc6;
    }

    public void setDesc6(String desc6) {
        this.desc6 = desc6;
    }

    public String getDesc3() {
        return desc3;
    }

    public void setDesc3(String desc3) {
        this.desc3 = desc3;
    }

    public String getDesc8() {
        return desc8;
    }

    public void setDesc8(String desc8) {
        this.desc8 = desc8;
    }

    public String getDesc9() {
        return desc9;
    }

    public void setDesc9(String desc9) {
        this.desc9 = desc9;
    }

    public String getDesc44() {
        return desc44;
    }

    public void setDesc44(String desc44) {
        this.desc44 = desc44;
    }

    public String getDesc10() {
        return desc10;
    }

    public void setDesc10(String desc10) {
        this.desc10 = desc10;
    }

    public String getDesc45() {
        return desc45;
    }

    public void setDesc45(String desc45) {
        this.desc45 = desc45;
    }

    public String getDesc12() {
        return desc12;
    }

    public void setDesc12(String desc12) {
        this.desc12 = desc12;
    }

    public String getDesc41() {
        return desc41;
    }

    public void setDesc41(String desc41) {
        this.desc41 = desc41;
    }

    public String getDesc13() {
        return desc13;
    }

    public void setDesc13(String desc13) {
        this.desc13 = desc13;
    }

    public String getDesc40() {
        return desc40;
    }

    public void setDesc40(String desc40) {
        this.desc40 = desc40;
    }

    public String getDesc14() {
        return desc14;
    }

    public void setDesc14(String desc14) {
        this.desc14 = desc14;
    }

    public String getDesc15() {
        return desc15;
    }

    public void setDesc15(String desc15) {
        this.desc15 = desc15;
    }

    public String getDesc16() {
        return desc16;
    }

    public void setDesc16(String desc16) {
        this.desc16 = desc16;
    }

    public String getDesc17() {
        return desc17;
    }

    public void setDesc17(String desc17) {
        this.desc17 = desc17;
    }

    public String getDesc19() {
        return desc19;
    }

    public void setDesc19(String desc19) {
        this.desc19 = desc19;
    }

    public String getDesc43() {
        return desc43;
    }

    public void setDesc43(String desc43) {
        this.desc43 = desc43;
    }

    public String getDesc21() {
        return desc21;
    }

    public void setDesc21(String desc21) {
        this.desc21 = desc21;
    }

    public String getDesc22() {
        return desc22;
    }

    public void setDesc22(String desc22) {
        this.desc22 = desc22;
    }

    public String getDesc23() {
        return desc23;
    }

    public void setDesc23(String desc23) {
        this.desc23 = desc23;
    }

    public String getDesc37() {
        return desc37;
    }

    public void setDesc37(String desc37) {
        this.desc37 = desc37;
    }

    public String getDesc47() {
        return desc47;
    }

    public void setDesc47(String desc47) {
        this.desc47 = desc47;
    }

    public String getDesc28() {
        return desc28;
    }

    public void setDesc28(String desc28) {
        this.desc28 = desc28;
    }

    public String getDesc29() {
        return desc29;
    }

    public void setDesc29(String desc29) {
        this.desc29 = desc29;
    }

    public String getDesc30() {
        return desc30;
    }

    public void setDesc30(String desc30) {
        this.desc30 = desc30;
    }

    public String getDesc31() {
        return desc31;
    }

    public void setDesc31(String desc31) {
        this.desc31 = desc31;
    }

    public String getDesc32() {
        return desc32;
    }

    public void setDesc32(String desc32) {
        this.desc32 = desc32;
    }

    public String getDesc46() {
        return desc46;
    }

    public void setDesc46(String desc46) {
        this.desc46 = desc46;
    }

    public String getDesc33() {
        return desc33;
    }

    public void setDesc33(String desc33) {
        this.desc33 = desc33;
    }

    public String getDesc34() {
        return desc34;
    }

    public void setDesc34(String desc34) {
        this.desc34 = desc34;
    }

    public String getDesc35() {
        return desc35;
    }

    public void setDesc35(String desc35) {
        this.desc35 = desc35;
    }

    public String getDesc36() {
        return desc36;
    }

    public void setDesc36(String desc36) {
        this.desc36 = desc36;
    }

    public String getDesc42() {
        return desc42;
    }

    public void setDesc42(String desc42) {
        this.desc42 = desc42;
    }

    public String getDesc24() {
        return desc24;
    }

    public void setDesc24(String desc24) {
        this.desc24 = desc24;
    }

    public String getDesc11() {
        return desc11;
    }

    public void setDesc11(String desc11) {
        this.desc11 = desc11;
    }

    public String getDesc20() {
        return desc20;
    }

    public void setDesc20(String desc20) {
        this.desc20 = desc20;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc49() {
        return desc49;
    }

    public void setDesc49(String desc49) {
        this.desc49 = desc49;
    }

    public String getDesc18() {
        return desc18;
    }

    public void setDesc18(String desc18) {
        this.desc18 = desc18;
    }

    public String getDesc51() {
        return desc51;
    }

    public void setDesc51(String desc51) {
        this.desc51 = desc51;
    }

    public String getDesc52() {
        return desc52;
    }

    public void setDesc52(String desc52) {
        this.desc52 = desc52;
    }

    /**
     * Returns true when any of the 44 checked fields is null and false when all are set. Only null
     * is tested, so empty or blank strings count as present. For example, a record parsed from
     * JSON that lacks DESC30 leaves desc30 null and the method returns true, while one lacking
     * only DESC51 returns false.
     */
    public boolean hasNullProperty(){
        // The || chain stops at the first null it meets. The order of the terms therefore changes
        // only how many are evaluated, not the result.
        Boolean ret = this.desc1 == null
                || this.desc2 == null
                || this.desc3 == null
                || this.desc4 == null
                || this.desc5 == null
                || this.desc6 == null
                || this.desc7 == null
                || this.desc8 == null
                || this.desc9 == null

                || this.desc10 == null
                || this.desc11 == null
                || this.desc12 == null

                || this.desc13 == null
                || this.desc14 == null
                || this.desc15 == null

                || this.desc16 == null
                || this.desc17 == null
                || this.desc19 == null
                || this.desc20 == null

                || this.desc21 == null
                || this.desc22 == null
                || this.desc23 == null
                || this.desc24 == null
                || this.desc25 == null

                || this.desc28 == null
                || this.desc29 == null
                || this.desc30 == null
                || this.desc31 == null
                || this.desc32 == null

                || this.desc33 == null
                || this.desc34 == null
                || this.desc35 == null
                || this.desc36 == null
                || this.desc37 == null

                || this.desc40 == null
                || this.desc41 == null
                || this.desc42 == null
                || this.desc43 == null
                || this.desc44 == null

                || this.desc45 == null
                || this.desc46 == null
                || this.desc47 == null
                || this.code == null
                || this.desc49 == null;
        // ret is never null, since the chain always yields true or false, so unboxing it to the
        // primitive return type cannot fail.
        return ret;
    }
}

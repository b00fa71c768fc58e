/*
 * Catalogs contract sub-types, each constant carrying a family code that groups a base contract
 * with its supplement and change variants, a display name, and a sub-type code used as the lookup
 * key. A static map built from every constant resolves a sub-type code back to its constant
 * through getByCode, while the setters alter the codes on the shared enum instance.
 */
package com.lorlalio.business.contractbase.pool.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 *
 * @ClassName: ContractTypeEnum
 * @Description: 合同子类型枚举
 */
public enum ContractTypeEnum {
    /**
     * A family's base contract usually reuses the family code as its sub-type code, and its
     * supplement and change append Supplement and Change, so rmat, rmatSupplement and rmatChange
     * all carry typeCode rmat.
     */
    周转材合同("rmat","周转材合同","rmat"),
    周转材合同补充协议("rmat","周转材合同补充协议","rmatSupplement"),
    周转材合同变更("rmat","周转材合同变更","rmatChange"),
    施工合同("contraction","施工合同","contraction"),
    施工合同补充协议("contraction","施工合同补充协议","contractionSupplement"),
    施工合同变更("contraction","施工合同变更","contractionChange"),
    专业分包合同("proSub","专业分包合同","proSub"),
    专业分包合同补充协议("proSub","专业分包合同补充协议","proSubSupplement"),
    专业分包合同变更("proSub","专业分包合同变更","proSubChange"),
    劳务分包合同("laborSub","劳务分包合同","laborSub"),
    劳务分包合同补充协议("laborSub","劳务分包合同补充协议","laborSubSupplement"),
    劳务分包合同变更("laborSub","劳务分包合同变更","laborSubChange"),
    物资采购合同("contractMaterial","物资采购合同","contractMaterial"),
    物资采购合同补充协议("contractMaterial","物资采购合同补充协议","contractMaterialSupplement"),
    物资采购合同变更("contractMaterial","物资采购合同变更","contractMaterialChange"),
    混凝土合同("contractConcrete","混凝土合同","contractConcrete"),
    混凝土合同补充协议("contractConcrete","混凝土合同补充协议","contractConcreteSupplement"),
    混凝土合同变更("contractConcrete","混凝土合同变更","contractConcreteChange"),
    收入合同("contractIn","收入合同","contractIn"),
    收入合同补充协议("contractIn","收入合同补充协议","contractInSupplement"),
    收入合同变更("contractIn","收入合同变更","contractInChange"),
    支出合同("contractOut","支出合同","contractOut"),
    支出合同补充协议("contractOut","支出合同补充协议","contractOutSupplement"),
    支出合同变更("contractOut","支出合同变更","contractOutChange"),
    其他收入合同("otherIn","其他收入合同","otherIn"),
    其他收入合同补充协议("otherIn","其他收入合同补充协议","otherInSupplement"),
    其他收入合同变更("otherIn","其他收入合同变更","otherInChange"),
    其他支出("contractOther","其他支出","contractOther"),
    其他支出补充协议("contractOther","其他支出补充协议","contractOtherSupplement"),
    其他支出合同变更("contractOther","其他支出合同变更","contractOtherChange"),
    设备租赁("equipmentRent","设备租赁","equipmentRent"),
    设备租赁补充协议("equipmentRent","设备租赁补充协议","equipmentRentSupplement"),
    设备租赁变更("equipmentRent","设备租赁变更","equipmentRentChange"),
    设备采购("equipmentPurchase","设备采购","equipmentPurchase"),
    设备采购补充协议("equipmentPurchase","设备采购补充协议","equipmentPurchaseSupplement"),
    设备采购变更("equipmentPurchase","设备采购变更","equipmentPurchaseChange"),
    临时设备("tempEquip","临时设备","tempEquip"),
    临时设备补充协议("tempEquip","临时设备补充协议","tempEquipSupplement"),
    临时设备变更("tempEquip","临时设备变更","tempEquipChange"),
    安拆合同("contractAC","安拆合同","contractAC"),
    安拆合同补充协议("contractAC","安拆合同补充协议","contractACSupplement"),
    安拆合同变更("contractAC","安拆合同变更","contractACChange"),
    //辅料中心
    辅料中心周转材租赁合同("assistrmat","辅料中心周转材租赁合同","assistrmat"),
    辅料中心周转材租赁合同补充协议("assistrmat","辅料中心周转材租赁合同补充协议","assistrmatSupplement"),
    辅料中心周转材租赁合同变更("assistrmat","辅料中心周转材租赁合同变更","assistrmatChange"),
    辅料中心周转材采购合同("assistmaterial","辅料中心周转材采购合同","assistmaterial"),
    辅料中心周转材采购合同补充协议("assistmaterial","辅料中心周转材采购合同补充协议","assistmaterialSupplement"),
    辅料中心周转材采购合同变更("assistmaterial","辅料中心周转材采购合同变更","assistmaterialChange"),
    /**
     * The display name omits the 辅料中心 prefix found in the constant's name, so a label must come
     * from getTypeName rather than name().
     */
    辅料中心周转材租出合同("assistOutRent","周转材租出合同","assistOutRent"),
    辅料中心周转材租出合同补充协议("assistOutRent","周转材租出合同补充协议","assistOutRentSupplement"),
    辅料中心周转材租出合同变更("assistOutRent","周转材租出合同变更","assistOutRentChange"),

    //设备公司
    设备公司设备采购合同("equipPurchaseCorp","设备公司设备采购合同","equipPurchaseCorp"),
    设备公司设备采购合同补充协议("equipPurchaseCorp","设备公司设备采购合同补充协议","equipPurchaseCorpSupplement"),
    设备公司设备采购合同变更("equipPurchaseCorp","设备公司设备采购合同变更","equipPurchaseCorpChange"),
    设备公司设备租赁合同("equipRentCorp","设备公司设备租赁合同","equipRentCorp"),
    设备公司设备租赁合同补充协议("equipRentCorp","设备公司设备租赁合同补充协议","equipRentCorpSupplement"),
    设备公司设备租赁合同变更("equipRentCorp","设备公司设备租赁合同变更","equipRentCorpChange"),
    /**
     * Here the sub-type code differs from the family code (equipOutRentCorpCorp versus
     * equipOutRentCorp), so getByCode("equipOutRentCorp") finds no constant.
     */
    设备公司设备租出合同("equipOutRentCorp","机械设备租出合同","equipOutRentCorpCorp"),
    设备公司设备租出合同补充协议("equipOutRentCorp","机械设备租出合同补充协议","equipOutRentCorpCorpSupplement"),
    设备公司设备租出合同变更("equipOutRentCorp","机械设备租出合同变更","equipOutRentCorpCorpChange"),
    /** The steel-structure company's contracts (160); the subcontract's code is the one its settle pushes. */
    钢构公司分包采购合同("steelProsubCorp","钢构公司分包采购合同","steelProsubCorp"),
    钢构公司物资采购合同("steelMaterialCorp","钢构公司物资采购合同","steelMaterialCorp"),
    /**
     * These steel-company entries have no supplement or change variants, so each of their families
     * has exactly one sub-type code.
     */
    钢构公司其他合同("steelOtherCorp","钢构公司其他合同","steelOtherCorp"),
    ;

    /**
     * The fields are not final, so a setter call changes the single shared constant for every
     * caller that uses it.
     */
    private String typeCode;
    private String typeName;
    private String subTypeCode;
    private ContractTypeEnum(String typeCode,String typeName,String subTypeCode)
    {
        this.typeCode = typeCode;
        this.typeName = typeName;
        this.subTypeCode = subTypeCode;
    }

    public String getSubTypeCode() {
        return subTypeCode;
    }

    /**
     * enumMap is filled once at class initialization, so changing the sub-type code here leaves
     * getByCode resolving the code the constant had then.
     */
    public void setSubTypeCode(String subTypeCode) {
        this.subTypeCode = subTypeCode;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * The empty map is replaced in the static block; enum constants are created before this
     * initializer runs, so allOf sees all of them.
     */
    private static Map<String, ContractTypeEnum> enumMap = new HashMap<String, ContractTypeEnum>();

    static{
        // The merge function receives two constants, not keys, and keeps the later-declared one
        // when two share a sub-type code; without it toMap would throw IllegalStateException on a
        // duplicate.
        enumMap = EnumSet.allOf(ContractTypeEnum.class).stream().collect(Collectors.toMap(ContractTypeEnum::getSubTypeCode, Function.identity(), (k1, k2) -> k2));
    }

    /**
     * Looks up by sub-type code, not family code: getByCode("contractionChange") returns 施工合同变更,
     * and a code no constant has yields null.
     */
    public static ContractTypeEnum getByCode(String code) {
        return enumMap.get(code);
    }
}

/*
 * Maps Chinese bill-type names to bill-type codes, and maps a 1-based contract-type number to the
 * code of its contract bill or settlement bill. The static arrays turn the number into a name, and
 * enumMap turns the name into the constant whose code is returned. Some constants share a code:
 * 物资采购合同 with 物资租赁合同, and 物资采购结算 with 物资租赁结算.
 */
package com.lorlalio.business.promaterial.finance.utils;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BillTypeCodeEnum {

    分包合同("分包合同","BT200529000000001"),
    设备采购合同("设备采购合同","BT200528000000001"),
    设备租赁合同("设备租赁合同","BT200528000000003"),
    物资采购合同("物资采购合同","BT200608000000001"),
    物资租赁合同("物资租赁合同","BT200608000000001"),
    周转材租赁合同("周转材租赁合同","BT210615000000001"),
    其他支出合同("其他支出合同","BT210916000000001"),

    分包过程结算("分包过程结算","BT200630000000001"),
    分包完工结算("分包完工结算","BT200630000000002"),
    设备采购结算("设备采购结算","BT200604000000002"),
    设备租赁结算("设备租赁结算","BT200610000000002"),
    物资采购结算("物资采购结算","BT200610000000004"),
    周转材租赁结算("周转材租赁结算","BT210615000000003"),
    /**
     * The constant name differs from its billTypeName "其他支出结算"; lookups match on billTypeName, and
     * SETTLE_BILL_TYPE uses that string.
     */
    其他支出合同结算("其他支出结算","BT210923000000001"),

    物资租赁结算("物资租赁结算","BT200610000000004"),


    税务收票("税务收票","BT210817000000004"),
    税务开票("税务开票","BT210817000000003"),
    物资入库("物资入库","BT200611000000015"),
    施工合同("施工合同","BT200528000000002"),

    备用金报销("备用金报销","BT200629000000002"),
    费用报销("费用报销","BT200529000000002"),
    零星付款("零星付款","BT200624000000001");


   
    /**
     * Position i holds the name for contract type i+1, so type 1 gives 分包合同 and type 7 gives
     * 物资租赁合同; this order, not the enum order, fixes the mapping.
     */
    private static final String[] CONTRACT_BILL_TYPE= new String[]{"分包合同","设备采购合同","设备租赁合同","物资采购合同","周转材租赁合同","其他支出合同","物资租赁合同"};

    /**
     * Uses the same 1-based numbering as CONTRACT_BILL_TYPE, so one contract-type number selects
     * the matching settlement name; type 1 gives 分包过程结算, never 分包完工结算.
     */
    private static final String[] SETTLE_BILL_TYPE= new String[]{"分包过程结算", "设备采购结算","设备租赁结算","物资采购结算","周转材租赁结算","其他支出结算","物资租赁结算"};

    /**
     * 名称
     */
    private final String billTypeName;
    /**
     * 编码
     */
    private final String billTypeCode;

    private static Map<String, BillTypeCodeEnum> enumMap = new HashMap<>();

    static {
        // Enum constants are created before this static block runs, so every constant is keyed by
        // its billTypeName. The names are all distinct, so the merge function never discards an
        // entry.
        enumMap = EnumSet.allOf(BillTypeCodeEnum.class).stream().collect(Collectors.toMap(BillTypeCodeEnum::getBillTypeName, Function.identity(), (k1, k2) -> k2));
    }

    BillTypeCodeEnum(String billTypeName,String billTypeCode) {
        this.billTypeName = billTypeName;
        this.billTypeCode = billTypeCode;
    }

    public String getBillTypeName() {
        return billTypeName;
    }
    public String getBillTypeCode() {
        return billTypeCode;
    }
    public static String getSettleBillTypeCode(Integer contractType){
        return getSettleBillTypeCode(contractType.longValue());
    }

    public static String getContractBillTypeCode(Long contractType){
        // A null contractType throws NullPointerException, and values outside 1..7 throw
        // ArrayIndexOutOfBoundsException; the array name always matches a constant, so the enum
        // lookup cannot return null.
        String billTypeName=CONTRACT_BILL_TYPE[contractType.intValue()-1];
        return BillTypeCodeEnum.getEnumByName(billTypeName).getBillTypeCode();
    }
    public static String getContractBillTypeCode(Integer contractType){
        return getContractBillTypeCode(contractType.longValue());
    }
    public static String getSettleBillTypeCode(Long contractType){
        String billTypeName=SETTLE_BILL_TYPE[contractType.intValue()-1];
        return BillTypeCodeEnum.getEnumByName(billTypeName).getBillTypeCode();
    }

    /**
     * Returns null for a name that no constant carries.
     */
    public static BillTypeCodeEnum getEnumByName(String billTypeName) {
        return enumMap.get(billTypeName);
    }
}

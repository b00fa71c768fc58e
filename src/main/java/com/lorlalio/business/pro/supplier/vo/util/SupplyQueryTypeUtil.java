/*
 * Maps ContractTypeEnum type codes to category keys and display labels. get chooses one of two
 * rule families by ruleName and checks fixed code lists in order, returning the first matching
 * category or an empty string. getEName and getName use only the RULE_B lists and return an
 * English key or a Chinese label; an unmatched non-empty code falls back to an other category. All
 * lists are built once when the class loads.
 */
package com.lorlalio.business.pro.supplier.vo.util;

import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;

import io.micrometer.core.instrument.util.StringUtils;

import java.util.Arrays;
import java.util.List;

public class SupplyQueryTypeUtil {

    /**
     * Used only under RULE_A; it overlaps RULE_B_MATERIAL and RULE_B_EQUIPMENT, so the same code
     * lands in a different category depending on the rule.
     */
    private static List<String> RULE_A_MATERIALEQUIPMENT = Arrays.asList(ContractTypeEnum.物资采购合同.getTypeCode(),
            ContractTypeEnum.周转材合同.getTypeCode(), ContractTypeEnum.混凝土合同.getTypeCode(),
            ContractTypeEnum.辅料中心周转材租赁合同.getTypeCode(), ContractTypeEnum.辅料中心周转材采购合同.getTypeCode(),
            ContractTypeEnum.设备采购.getTypeCode(), ContractTypeEnum.设备租赁.getTypeCode(),
            ContractTypeEnum.临时设备.getTypeCode(), ContractTypeEnum.安拆合同.getTypeCode());//物资设备

    private static List<String> RULE_A_SUB = Arrays.asList(ContractTypeEnum.专业分包合同.getTypeCode(),
            ContractTypeEnum.劳务分包合同.getTypeCode());//分包

    private static List<String> RULE_B_MATERIAL = Arrays.asList(ContractTypeEnum.物资采购合同.getTypeCode(),
            ContractTypeEnum.周转材合同.getTypeCode(), ContractTypeEnum.混凝土合同.getTypeCode());//物资

    private static List<String> RULE_B_EQUIPMENT = Arrays.asList(ContractTypeEnum.设备采购.getTypeCode(),
            ContractTypeEnum.设备租赁.getTypeCode());//设备

    private static List<String> RULE_B_PRO_SUB = Arrays.asList(ContractTypeEnum.专业分包合同.getTypeCode());//专业分包

    private static List<String> RULE_B_LAB_SUB = Arrays.asList(ContractTypeEnum.劳务分包合同.getTypeCode());//劳务分包

    private static List<String> OTHER = Arrays.asList();


    /**
     * Any ruleName other than the exact string RULE_A, including null, selects the RULE_B lists.
     * The first matching list wins: for example, a code in RULE_B_EQUIPMENT returns equipment
     * under RULE_B but materialEquipment under RULE_A.
     */
    public static String get(String ruleName, String contractType) {
        if ("RULE_A".equals(ruleName)) {
            if (RULE_A_MATERIALEQUIPMENT.contains(contractType)) {
                return "materialEquipment";
            }
            if (RULE_A_SUB.contains(contractType)) {
                return "sub";
            }
            if (OTHER.contains(contractType)) {
                return "other";
            }
            return "";
        } else {
            if (RULE_B_MATERIAL.contains(contractType)) {
                return "material";
            }
            if (RULE_B_EQUIPMENT.contains(contractType)) {
                return "equipment";
            }
            if (RULE_B_PRO_SUB.contains(contractType)) {
                return "proSub";
            }
            if (RULE_B_LAB_SUB.contains(contractType)) {
                return "laborSub";
            }
            if (OTHER.contains(contractType)) {
                return "other";
            }
            return "";
        }
    }

    /**
     * Unlike get, an unmatched non-empty code returns other rather than an empty string, while
     * null or empty input returns an empty string. The professional subcontract list maps to major
     * and the labour one to labor.
     */
    public static String getEName(String typeCode){
        if (StringUtils.isEmpty(typeCode)) {
            return "";
        }
        if (RULE_B_MATERIAL.contains(typeCode)) {
            return "material";
        }
        if (RULE_B_EQUIPMENT.contains(typeCode)) {
            return "equipment";
        }
        if (RULE_B_PRO_SUB.contains(typeCode)) {
            return "major";
        }
        if (RULE_B_LAB_SUB.contains(typeCode)) {
            return "labor";
        }
        return "other";
    }

    /**
     * Checks the same lists in the same order as getEName but returns Chinese labels, so the two
     * methods stay aligned only if both are changed together.
     */
    public static String getName(String typeCode){
       if (StringUtils.isEmpty(typeCode)) {
           return "";
       }
        if (RULE_B_MATERIAL.contains(typeCode)) {
            return "物资";
        }
        if (RULE_B_EQUIPMENT.contains(typeCode)) {
            return "设备";
        }
        if (RULE_B_PRO_SUB.contains(typeCode)) {
            return "专业分包";
        }
        if (RULE_B_LAB_SUB.contains(typeCode)) {
            return "劳务分包";
        }
        return "其他";

    }
    public static void main(String[] args) {
        System.out.println(get("RULE_B","contractMaterial"));
    }
}

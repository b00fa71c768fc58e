/*
 * Maps an integer tender project type code, 0 to 6, both to a supplier type code string and to a
 * Chinese display name, using two parallel switches over the same TYPE_ constants. Both methods
 * throw a BusinessException that carries the code for any other value, so callers must pass one of
 * those constants.
 */
package com.lorlalio.business.tender.util;

import com.lorlalio.framework.core.exception.BusinessException;

public class CommonUtils {

    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private CommonUtils(){}

    //0-材料
    public static final int TYPE_MATERIAL = 0;

    public static final String GYS_TYPE_MATERIAL = "MATERIAL";

    //1-分包
    public static final int TYPE_SUB = 1;

    public static final String GYS_TYPE_SUB = "SUB";

    //2-设备
    public static final int TYPE_EQUIPMENT = 2;

    /**
     * Equipment, code 2, maps to PURCHASE rather than to a string echoing its int constant.
     */
    public static final String GYS_TYPE_PURCHASE = "PURCHASE";

    //3-设备租赁
    public static final int TYPE_RENT = 3;

    public static final String GYS_TYPE_RENT = "RENT";

    //4-周转材租赁
    public static final int TYPE_RMAT = 4;

    public static final String GYS_TYPE_RMAT = "RMAT";

    //5-其他
    public static final int TYPE_OTHER = 5;

    public static final String GYS_TYPE_OTHER = "OTHER";

    //6 - 专业分包招标
    public static final int TYPE_PROSUB = 6;

    public static final String GYS_TYPE_PROSUB = "PROSUB";

    /**
     * Switching on an Integer unboxes it, so a null type throws NullPointerException instead of
     * reaching the default case. For example, getGysType(2) returns "PURCHASE" and getGysType(7)
     * throws with "[7]" in its message.
     */
    public static String getGysType(Integer type){
        String gysType;
        switch (type){
            case TYPE_MATERIAL:
                gysType = GYS_TYPE_MATERIAL;
                break;
            case TYPE_SUB:
                gysType = GYS_TYPE_SUB;
                break;
            case TYPE_EQUIPMENT:
                gysType = GYS_TYPE_PURCHASE;
                break;
            case TYPE_RENT:
                gysType = GYS_TYPE_RENT;
                break;
            case TYPE_RMAT:
                gysType = GYS_TYPE_RMAT;
                break;
            case TYPE_OTHER:
                gysType = GYS_TYPE_OTHER;
                break;
            case TYPE_PROSUB:
                gysType = GYS_TYPE_PROSUB;
                break;
            default:
                throw new BusinessException("招标立项类型不存在["+type+"]");
        }
        return gysType;
    }

    /**
     * Its cases mirror getGysType. A new type needs a case in both methods, or the method that
     * lacks one throws for it.
     */
    public static String getTypeName(Integer type){
        String getTypeName;
        switch (type){
            case TYPE_MATERIAL:
                getTypeName = "材料招标";
                break;
            case TYPE_SUB:
                getTypeName = "分包招标";
                break;
            case TYPE_EQUIPMENT:
                getTypeName = "设备采购";
                break;
            case TYPE_RENT:
                getTypeName = "设备租赁";
                break;
            case TYPE_RMAT:
                getTypeName = "周转材租赁";
                break;
            case TYPE_OTHER:
                getTypeName = "其他";
                break;
            case TYPE_PROSUB:
                getTypeName = "专业分包招标";
                break;
            default:
                throw new BusinessException("招标立项类型不存在["+type+"]");
        }
        return getTypeName;
    }
}

/*
 * Base information of a talk in pushed form. It holds the talk person and contact details, the
 * talk name, the purchase type, method and public type, and the price and main analyses and sell
 * explanation as free text. It also holds lists of detail rows, supplier rows and files.
 */
package com.lorlalio.business.zdstender.talk.vo;

import java.util.List;
import java.io.Serializable;

import lombok.Data;

@Data
public class PushBaseInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String talkPerson;
    private List<PushDetailVO> reportDetailList;
    private List<PushSupplierVO> reportSupplierList;
    private List<PushFileVO> fileList;
    private String purchaseType;
    private String purchaseMethod;
    private String publicType;
    private String talkPersonPhone;
    private String talkPersonEmail;
    private String talkName;
    private String priceAnalysis;
    private String mainAnalysis;
    private String sellExplain;
}

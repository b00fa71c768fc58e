/*
 * View of a bid document record that flattens every reference into an id field plus a name field,
 * so one object can be shown without further lookups. Monetary and count values such as blockNum
 * and amountNow are BigDecimal, and the various dates are java.util.Date. Lombok @Data generates
 * the getters, setters, equals, hashCode and toString, on top of the BaseVO fields.
 */
package com.lorlalio.business.train.vo.tbbm;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 投标标书
 */
@Data
public class TrainTbbmVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    /**
     * The organization, tenderer, unit leader, bid director, mark organ and the later type fields
     * each come as an id paired with a display name, and the two parts are set independently.
     */
    private Long orgId;

    private String orgName;

    private String billName;

    private Date announcementDate;

    private Long tendererId;

    private String tendererName;

    /**
     * BigDecimal keeps the decimal value exact instead of rounding it through a double.
     */
    private BigDecimal blockNum;

    private Long unitLeaderId;

    private String unitLeaderName;

    private Long leaderTel;

    private Long bidDirectorId;

    private String bidDirectorName;

    private Long directorTel;

    private String bidAgency;

    private Long markOrganId;

    private String markOrganName;

    private Date tenderDownDate;

    private Date signDate;

    private String isZgys;

    private String area;

    private String projectPlaceProvince;

    private String projectPlaceCity;

    private String projectPlaceCounty;

    private Long jsdwId;

    private String jsdwName;

    private String yzwtrName;

    private Long yzwtrTel;

    private BigDecimal amountNow;

    private Date bidOpenDate;

    private String tenderScope;

    private Integer planNum;

    private Long gclbId;

    private String gclbName;

    private String remark;

    private Date beginDate;

    private Date endDate;

    private String beforeUrls;

    private String afterUrls;

    private Integer billState;

    private Integer settleFlag;

    private String address;

    private Long messageFromId;

    private String messageFromName;

    private Long bidStateId;

    private String bidStateName;

    private Long jsdwTypeId;

    private String jsdwTypeName;

    private Long tzztTypeId;

    private String tzztTypeName;

    private Long moneyFromId;

    private String moneyFromName;

    private Long bidTypeId;

    private String bidTypeName;

    private Long zlyqId;

    private String zlyqName;

    private String createUserName;

    private String updateUserName;
}

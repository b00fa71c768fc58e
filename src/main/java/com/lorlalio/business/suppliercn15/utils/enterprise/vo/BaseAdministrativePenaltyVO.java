/*
 * Holds one administrative penalty record in source-neutral fields, with accessors generated by
 * Lombok @Data.
 */
package com.lorlalio.business.suppliercn15.utils.enterprise.vo;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 行政处罚: what a company-information source reports, whatever the source; a source's own VO
 * fills it in transfer.
 */
@Data
public class BaseAdministrativePenaltyVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Static, so a single logger is shared by every instance and is never serialized.
     */
    private static final Logger logger = LoggerFactory.getLogger(BaseAdministrativePenaltyVO.class);

    private String unitName;

    private String source;

    /**
     * Jackson writes this as yyyy-MM-dd HH:mm:ss text in GMT+8, overriding the mapper's own zone,
     * which defaults to UTC.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date decisionDate;

    /**
     * BigDecimal keeps the penalty amount exact.
     */
    private BigDecimal punishMny;

    private String pubDocNum;

    private String decisionContent;

    private String filePath;

    private String reason;

    public void transfer(JSONObject dataJson) {
        logger.warn("注意：【行政处罚】转换逻辑未实现  WARN  WARN WARN!!!");
    }
}

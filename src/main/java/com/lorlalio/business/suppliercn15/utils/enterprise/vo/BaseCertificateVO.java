/*
 * Holds one qualification certificate, meaning its name, code, issuer and validity window, with
 * accessors generated by Lombok.
 */
package com.lorlalio.business.suppliercn15.utils.enterprise.vo;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.io.Serializable;
import java.util.Date;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 资质信息: what a company-information source reports, whatever the source; a source's own VO
 * fills it in transfer.
 */
@Data
public class BaseCertificateVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * One static logger for the class, never serialized.
     */
    private static final Logger logger = LoggerFactory.getLogger(BaseCertificateVO.class);

    private String name;

    private String code;

    private String issuingUnitName;

    /**
     * Jackson writes this as yyyy-MM-dd HH:mm:ss text in GMT+8, whatever the mapper's own zone.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date startDate;

    /**
     * Formatted like startDate, so the validity window reads consistently.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endDate;

    public void transfer(JSONObject dataJson) {
        logger.warn("注意：【资质】转换逻辑未实现  WARN  WARN WARN!!!");
    }
}

/*
 * Carries a change bill tied to a contract by contractId. It holds the contract's header fields,
 * with amounts with and without tax, supplier and org, status codes and change file ids. It also
 * holds three row lists, one for daily, one for monthly and one for quantity-based rent. Lombok's
 * @Data generates the accessors.
 */
package com.lorlalio.business.assist.rmat.vo;

import com.lorlalio.business.assist.rmat.bean.ChangeNumRentEntity;
import com.lorlalio.business.assist.rmat.bean.ChangeMonthRentEntity;
import com.lorlalio.business.assist.rmat.bean.ChangeDailyRentEntity;
import java.util.List;
import java.math.BigDecimal;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer changeDraftType;

    private Long changeFileId;

    private String changeFilePath;

    private Date commitDate;

    private Long contractId;

    private Integer performanceStatus;

    private Integer signatureStatus;

    private Long watermarkContractChangeFileId;

    private String contractName;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    /**
     * Only signDate has a Jackson format: it is written as yyyy-MM-dd in GMT+8, dropping the time,
     * while commitDate uses the default serialization.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date signDate;

    private Long supplierId;

    private String supplierName;

    private Long orgId;

    private List<ChangeDailyRentEntity> dailyRentList;

    private List<ChangeMonthRentEntity> monthRentList;

    private List<ChangeNumRentEntity> numRentList;
}

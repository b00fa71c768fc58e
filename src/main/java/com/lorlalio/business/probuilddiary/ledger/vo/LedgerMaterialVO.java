/*
 * Carries one material management row of a ledger to its page. The row is linked by id to its
 * ledger, project log and personal diary and holds one memo text. Lombok generates accessors and
 * an equality that covers BaseVO's fields too.
 */
package com.lorlalio.business.probuilddiary.ledger.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material management row of a diary ledger, as its page shows it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LedgerMaterialVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long ledgerId;
    private Long projectLogId;
    private Long personId;
    private String materialMemo;
    private Long commitUserId;
    private String commitUserCode;
    private String commitUserName;
    /**
     * Jackson formats and parses the date to the second in GMT+8, whatever zone the server runs
     * in.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;
    private String fileType;
    private String logNumber;
    private Integer projectManagerFlag;
}

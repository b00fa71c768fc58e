/*
 * Maps an ejc_probuilddiary_ledger_type row: ledger, source log and person ids, the work type's
 * id, name and code with workTypeMemo, commit user and date, fileType, logNumber and
 * projectManagerFlag. LedgerServiceImpl converts the log's type rows into ledgerTypeList and
 * deletes these rows by projectLogId.
 */
package com.lorlalio.business.probuilddiary.ledger.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A technical management (work types) row of a diary ledger, copied from its approved project log.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probuilddiary_ledger_type")
public class LedgerTypeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long ledgerId;
    private Long projectLogId;
    private Long personId;
    private Long workTypeId;
    private String workTypeName;
    private String workTypeCode;
    private String workTypeMemo;
    private Long commitUserId;
    private String commitUserCode;
    private String commitUserName;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;
    private String fileType;
    private String logNumber;
    private Integer projectManagerFlag;
}

package com.lorlalio.business.contract.freeze.bean;

import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prosub_contract_freeze")
public class FreezeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Long contractId;

    private Date effectiveDate;

    private Integer performanceStatus;
}

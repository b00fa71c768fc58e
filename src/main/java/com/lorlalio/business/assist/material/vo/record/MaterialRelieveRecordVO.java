/*
 * Groups the relieve bills of one main contract in detailList, next to that contract's change,
 * performance and signature statuses. Each row is a MaterialContractRelieveVO.
 */
package com.lorlalio.business.assist.material.vo.record;

import com.lorlalio.business.assist.material.vo.MaterialContractRelieveVO;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialRelieveRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<MaterialContractRelieveVO> detailList;

    private Long mainContractId;

    private Integer changeStatus;

    private Integer performanceStatus;

    private Integer signatureStatus;
}

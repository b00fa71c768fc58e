package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用报销VO, as checked against the project budget before it is saved.
 */
@Data
public class CostReimburseVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long projectId;
	private List<CostReimburseDetailVO> costReimburseDetailList = new ArrayList<>();
}

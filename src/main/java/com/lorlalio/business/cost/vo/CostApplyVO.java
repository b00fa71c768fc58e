package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用申请VO, as checked against the project budget before it is saved.
 */
@Data
public class CostApplyVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long projectId;
	private List<CostApplyDetailVO> costApplyDetailList = new ArrayList<>();
}

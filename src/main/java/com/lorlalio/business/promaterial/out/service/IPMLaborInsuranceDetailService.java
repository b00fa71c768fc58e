/*
 * Service contract for PMLaborInsuranceDetailEntity on top of IBaseService CRUD: lookups by code,
 * plan, employee and user, a labor insurance data pull for a user code, an initialization call,
 * apply counts, and sync methods taking either a SyncLbDto list or one entity with a
 * LaBorSyncTypeEnum, user code, workflow state and delete flag.
 */
package com.lorlalio.business.promaterial.out.service;

import com.lorlalio.business.promaterial.enums.LaBorSyncTypeEnum;
import com.lorlalio.business.promaterial.out.bean.PMLaborInsuranceDetailEntity;
import com.lorlalio.business.promaterial.out.vo.PMLaborInsuranceDetailVO;
import com.lorlalio.business.promaterial.out.vo.PMLaborInsuranceVO;
import com.lorlalio.business.promaterial.out.vo.SyncLbDto;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 劳务人员副台账接口
 */
public interface IPMLaborInsuranceDetailService extends IBaseService<PMLaborInsuranceDetailEntity> {

    List<PMLaborInsuranceVO> getIdListByCode(String code);

    /**
     * Takes the framework QueryParam, whereas the mapper query of the same name takes a plain Map.
     */
    List<PMLaborInsuranceDetailVO> getDetailByPlanId(QueryParam queryParam);

    CommonResponse<List<PMLaborInsuranceDetailVO>> queryDetailByEmployeeId(String  employeeId );

    /**
     * 拉取劳务保险数据
     * @param userCode
     * @return
     */
    boolean pullLaborRechargeData(String userCode);

    void initLaborData();

    Map<Long, Integer> getLoborApplyNumMap(String code, Long storeSubId);

    String  getUserNo(UserVO userVO);

    boolean syncLaborDataToOutSystemBatch(List<SyncLbDto> syncLbDtos);

    boolean syncLaborDataToOutSystem(
		    PMLaborInsuranceDetailEntity pmLaborInsuranceDetailEntity,
		    LaBorSyncTypeEnum excode, String userCode,
		    Integer workflowState, Integer delFlag);
}

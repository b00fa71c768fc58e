/*
 * Service contract for settlement bills that adds to IBaseService CRUD the queries and sync steps
 * the workflow callbacks use. On final approval the callbacks push the bill to the settle pool,
 * save it with the resulting push flag, push it to the cost centre and call
 * updateContractPoolSettle with true. On withdrawal or abstaining they remove the bill from the
 * pool and call updateContractPoolSettle with false. For 完工 settlements, targetCost builds the
 * data that is pushed to the target cost service or deleted from it.
 */
package com.lorlalio.business.proequipmentcorprent.settle.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeEntity;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractEntity;
import com.lorlalio.business.proequipmentcorprent.ac.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.service.IChangeService;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractService;
import com.lorlalio.business.proequipmentcorprent.settle.bean.SettleDetailEntity;
import com.lorlalio.business.proequipmentcorprent.settle.bean.SettleOtherEntity;
import com.lorlalio.business.proequipmentcorprent.settle.enums.SettleTypeEnum;
import com.lorlalio.business.proequipmentcorprent.settle.mapper.SettleMapper;
import com.lorlalio.business.proequipmentcorprent.settle.service.ISettleDetailService;
import com.lorlalio.business.proequipmentcorprent.settle.service.ISettleOtherService;
import com.lorlalio.business.proequipmentcorprent.settle.service.ISettleService;
import com.lorlalio.business.proequipmentcorprent.settle.vo.SettleRecordVO;
import com.lorlalio.business.proequipmentcorprent.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import com.lorlalio.business.proequipmentcorprent.settle.bean.SettleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleService extends IBaseService<SettleEntity> {

    /**
     * settleType takes a SettleTypeEnum code: 0 is 过程, 1 is 完工 and 2 is 节点.
     */
    CommonResponse<SettleVO> queryUnusedContract(Long contractId,Date settleDate,Integer settleType);

    SettleRecordVO queryDetailRecord(Long contractId,Integer settleType);

    String beforeNewSettleCheck(Long contractId, Integer settleType);

    /**
     * On false the withdrawal check only logs an error and goes on, so the pool push flag keeps
     * its earlier value.
     */
    boolean delSettleFromPool(Long id);

    /**
     * After final approval the result sets the stored push flag: true gives 推送成功 and false gives
     * 未成功推送.
     */
    boolean pushSettleToPool(SettleVO settleVO);

    /**
     * On final approval of a 完工 settlement the result is pushed whole. On withdrawal or abstaining
     * the link is empty, and only the total part is sent for deletion.
     */
    ExecutionVO targetCost(SettleVO settleVO,String linkUrl);

    CommonResponse<SettleVO> pushCost(SettleVO settleVO);

    /**
     * Final approval calls this after the settlement has been saved with its pool push flag.
     */
    void costPush(SettleEntity settleEntity);

    ParamsCheckVO checkParams(SettleVO vo);

    List<ParamsCheckVO> checkParamsMny(ContractEntity contractEntity, SettleVO vo);

    CommonResponse<String> pushTargetCost(Long id);

    /**
     * type is true on final approval. It is false from the withdrawal check, which calls this
     * after the pool removal but before the 完工 settlement count, and that count can still refuse
     * the action.
     */
    void updateContractPoolSettle(SettleVO vo,Boolean type);
}

/*
 * Declares the settlement-bill service over OutRmatSettleEntity, on top of IBaseService. Its
 * methods fall into four sets: saving a bill in VO form; checks and lookups for one contract, most
 * bounded by a last settle date and a settle date passed as strings; pushing a bill to the
 * supplier side, withdrawing it and writing back its signature; and report counts and pages. The
 * report methods take and return the same types as the four queries of OutRmatSettleMapper.
 */
package com.lorlalio.business.outrmat.settle.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.assist.rmat.vo.report.RmatConSettleReportVO;
import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateEntity;
import com.lorlalio.business.outrmat.calculate.service.IOutRmatCalculateService;
import com.lorlalio.business.outrmat.calculate.vo.OutRmatCalculateVO;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractEntity;
import com.lorlalio.business.outrmat.contract.enums.BillPushStatusEnum;
import com.lorlalio.business.outrmat.contract.enums.BillTypeEnum;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractService;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractSettleRecordVO;
import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryEntity;
import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryOtherEntity;
import com.lorlalio.business.outrmat.delivery.service.IOutRmatDeliveryOtherService;
import com.lorlalio.business.outrmat.delivery.service.IOutRmatDeliveryService;
import com.lorlalio.business.outrmat.delivery.vo.OutRmatDeliveryOtherVO;
import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseEntity;
import com.lorlalio.business.outrmat.lose.service.IOutRmatLoseService;
import com.lorlalio.business.outrmat.lose.vo.OutRmatLoseVO;
import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteEntity;
import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteOtherEntity;
import com.lorlalio.business.outrmat.restitute.service.IOutRmatRestituteOtherService;
import com.lorlalio.business.outrmat.restitute.service.IOutRmatRestituteService;
import com.lorlalio.business.outrmat.restitute.vo.OutRmatRestituteOtherVO;
import com.lorlalio.business.outrmat.restitute.vo.OutRmatRestituteVO;
import com.lorlalio.business.outrmat.settle.bean.OutRmatSettleOtherEntity;
import com.lorlalio.business.outrmat.settle.mapper.OutRmatSettleMapper;
import com.lorlalio.business.outrmat.settle.service.IOutRmatSettleService;
import com.lorlalio.business.outrmat.settle.vo.OutRmatAccReciReportVO;
import com.lorlalio.business.outrmat.settle.vo.OutRmatSettleVO;
import com.lorlalio.business.outrmat.utils.DateUtil;
import com.lorlalio.business.outrmat.utils.PushSupUtil;
import com.lorlalio.business.pro.rmat.api.IReceiptsApi;
import com.lorlalio.business.pro.rmat.enums.ReceiptsEnum;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.lorlalio.business.outrmat.settle.bean.OutRmatSettleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatSettleService extends IBaseService<OutRmatSettleEntity> {

    /**
     * Takes and returns the VO form rather than the entity; the VO's otherList holds
     * OutRmatSettleOtherEntity objects directly.
     */
    OutRmatSettleVO saveOrUpdate(OutRmatSettleVO saveOrUpdateVO);

    /**
     * Returns a String rather than a boolean, so callers get a message, and it takes the bill's
     * own id next to the contract id.
     */
    String validateContract(Long contractId, Long billId);

    /**
     * The date bounds arrive as strings, not Date values. This method and the four after it share
     * the same (contractId, lastSettleDate, settleDate) triple, and each returns the VO list of a
     * different bill kind.
     */
    List<OutRmatCalculateVO> queryCalculateData(Long contractId, String lastSettleDate, String settleDate);

    List<OutRmatRestituteVO> queryRestituteData(Long contractId, String lastSettleDate, String settleDate);

    List<OutRmatDeliveryOtherVO> queryDeliveryOtherData(Long contractId, String lastSettleDate, String settleDate);

    List<OutRmatRestituteOtherVO> queryRestituteOtherData(Long contractId, String lastSettleDate, String settleDate);

    List<OutRmatLoseVO> queryLoseData(Long contractId, String lastSettleDate, String settleDate);

    /**
     * Returns a whole OutRmatSettleVO for a contract and bill id rather than a bare amount.
     */
    OutRmatSettleVO queryLastSettleTaxMny(Long contractId, Long billId);

    /**
     * Returns the contract package's settle-record VO for a single id.
     */
    OutRmatContractSettleRecordVO querySettleRecord(Long id);

    /**
     * Uses a boxed Boolean, where IOutRmatStopService uses a primitive boolean for the same pair
     * of calls, so the type allows a null result here.
     */
    Boolean pushBillToSupCenter(OutRmatSettleEntity entity);

    Boolean delPushBill(OutRmatSettleEntity entity);

    /**
     * Takes a String-to-String map and returns a String, the same shapes
     * PushSupUtil.updateBillSupSignSync uses. That method reads supOperatorName, supOperatorPhone,
     * supOperatorUserCode and supOperateTime (in milliseconds) and returns null on success or else
     * a reason.
     */
    String updateBillSupSignSyncInfo(Map<String, String> map);

    /**
     * Has the same parameter and return type as OutRmatSettleMapper.countSettleInfo; pageList
     * below matches the mapper's pageList.
     */
    Map<String, Object> count(Map<String, Object> paramMap);

    List<RmatConSettleReportVO> pageList(Map<String, Object> paramMap);

    /**
     * Has the same shapes as the mapper's countAccReceiInfo and accReceiPageList; the rows of the
     * latter are OutRmatAccReciReportVO.
     */
    Map<String, Object> countAccRecei(Map<String, Object> paramMap);

    List<OutRmatAccReciReportVO> accReceiPageList(Map<String, Object> paramMap);
}

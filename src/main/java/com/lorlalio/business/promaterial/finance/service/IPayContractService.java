package com.lorlalio.business.promaterial.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.finance.enums.ConstantTypeEnum;
import com.lorlalio.business.finance.enums.ReceiveInvoiceFlagConst;
import com.lorlalio.business.promaterial.finance.bean.PayContractEntity;
import com.lorlalio.business.promaterial.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.promaterial.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.promaterial.finance.bean.PayRecordEntity;
import com.lorlalio.business.promaterial.finance.mapper.PayContractMapper;
import com.lorlalio.business.promaterial.finance.service.IPayContractService;
import com.lorlalio.business.promaterial.finance.service.IPayContractSettleService;
import com.lorlalio.business.promaterial.finance.service.IPayInvoiceService;
import com.lorlalio.business.promaterial.finance.service.IPayRecordService;
import com.lorlalio.business.promaterial.finance.vo.PayApplyPubVO;
import com.lorlalio.business.promaterial.finance.vo.PayContractSettleVO;
import com.lorlalio.business.promaterial.finance.vo.PayContractVO;
import com.lorlalio.business.promaterial.finance.vo.PayInvoiceVO;
import com.lorlalio.business.promaterial.finance.vo.PayRecordVO;
import com.lorlalio.business.promaterial.finance.vo.SumPayMnyVO;
import com.lorlalio.business.promaterial.finance.vo.TotalColumnVO;
import com.lorlalio.business.promaterial.settlement.bean.SettlementEntity;
import com.lorlalio.business.promaterial.settlement.service.ISettlementService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.utils.NumberToCN;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.supplier.api.ISupplierApi;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.foundation.usercenter.api.ICooperateEnterpriseApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * PayContract service.
 */
public interface IPayContractService extends IBaseService<PayContractEntity> {

    PayContractVO insertOrUpdate(PayContractVO vo);

    PayContractVO queryDetail(Long id);

    List<PayContractVO> queryExportList(QueryParam param);

    String delete(List<Long> ids);

    JSONObject queryPageJson(QueryParam param, boolean isEs);

    JSONObject queryGFPageJson(QueryParam param, boolean isEs);

    SumPayMnyVO getSumPayMny(Long contractId, Long orgId, Boolean applyMnyContainFree);

    JSONObject queryPendingPageJson(QueryParam param, boolean isEs);

    JSONObject queryAllList(QueryParam param, String type);

    List<PayApplyPubVO> queryExportPendingList(QueryParam param);

    String batchConfirm(List<PayApplyPubVO> vos);

    TotalColumnVO getTotalColumnInfo(QueryParam param, boolean isEs);

    TotalColumnVO getApproveTotalColumnInfo(QueryParam param, boolean isEs);

    TotalColumnVO getPendingTotalColumnInfo(QueryParam param, boolean isEs, String type);

    void closePayment(Long id);

    boolean writeBackSumApplyMny(Long billId, PayContractEntity entity, boolean flag);

    String deleteGF(List<Long> ids);

    List<PayContractVO> queryPageJsonExport(QueryParam param, boolean isEs);

    Map<Long, BigDecimal> getApplyMnyHasFree(List<Long> settleIds, Long id);

    CommonResponse<String> sendPayContractMsgGF(Long id);

    CommonResponse<String> sendPayContractMsgCG(Long id);

    void sendMsg(List<String> messageType, List<String> user, String msgType, String subject, String content, String tenantId);
}

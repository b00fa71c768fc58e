package com.lorlalio.business.promaterial.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.promaterial.finance.bean.PayContractEntity;
import com.lorlalio.business.promaterial.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.promaterial.finance.bean.PayRecordEntity;
import com.lorlalio.business.promaterial.finance.bean.PayRecordSettleEntity;
import com.lorlalio.business.promaterial.finance.mapper.PayRecordMapper;
import com.lorlalio.business.promaterial.finance.service.IPayContractService;
import com.lorlalio.business.promaterial.finance.service.IPayContractSettleService;
import com.lorlalio.business.promaterial.finance.service.IPayRecordService;
import com.lorlalio.business.promaterial.finance.service.IPayRecordSettleService;
import com.lorlalio.business.promaterial.finance.vo.PayRecordVO;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.supplier.api.ISupplierApi;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.foundation.tenant.api.ITenantApi;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * PayRecord service.
 */
public interface IPayRecordService extends IBaseService<PayRecordEntity> {

    PayRecordVO insertOrUpdate(PayRecordVO vo, boolean isBatchPay);

    PayRecordVO returnPayment(PayRecordVO vo);

    CommonResponse<String> sendPayRecordMsgToCG(Long id);

    CommonResponse<String> sendPayRecordMsgToGF(Long id);

    void sendMsg(List<String> messageType, List<String> user, String msgType, String subject, String content, String tenantId);
}

package com.lorlalio.business.promaterial.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.promaterial.finance.bean.ReceiveEntity;
import com.lorlalio.business.promaterial.finance.bean.ReceiveInvoiceEntity;
import com.lorlalio.business.promaterial.finance.bean.ReceiveQuteDetailEntity;
import com.lorlalio.business.promaterial.finance.mapper.ReceiveMapper;
import com.lorlalio.business.promaterial.finance.service.IReceiveInvoiceService;
import com.lorlalio.business.promaterial.finance.service.IReceiveQuteDetailService;
import com.lorlalio.business.promaterial.finance.service.IReceiveService;
import com.lorlalio.business.finance.utils.BigDecimalUtil;
import com.lorlalio.business.promaterial.finance.utils.BillTypeCodeEnum;
import com.lorlalio.business.finance.utils.FeignUtil;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.utils.ParamSearchUtil;
import com.lorlalio.business.finance.enums.ReceiveTypeEnum;
import com.lorlalio.business.promaterial.finance.utils.ValidateUtil;
import com.lorlalio.business.promaterial.finance.vo.ReceiveInvoiceVO;
import com.lorlalio.business.promaterial.finance.vo.ReceiveQuteDetailVO;
import com.lorlalio.business.promaterial.finance.vo.ReceiveVO;
import com.lorlalio.business.promaterial.finance.vo.SumReceiveVO;
import com.lorlalio.business.promaterial.taxnew.bean.InvoiceOpenPoolEntity;
import com.lorlalio.business.promaterial.taxnew.service.IInvoiceOpenPoolService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Receive service.
 */
public interface IReceiveService extends IBaseService<ReceiveEntity> {

    ReceiveVO insertOrUpdate(ReceiveVO vo);

    ReceiveVO queryDetail(Long id);

    List<ReceiveVO> queryExportList(QueryParam param);

    String delete(List<Long> ids);

    JSONObject queryPageJson(QueryParam param, boolean isEs);

    SumReceiveVO getSumReceiveVOList(Long contractId, Long receiveType);

    Map<String, Object> countRecAmt(Long tenantId, List<Long> projectIds, List<Long> orgIds, boolean isWithContract);

    List<ReceiveVO> queryProjectReceiveMny(List<Long> projectIds);

    List<ReceiveVO> queryInfoQuoteId(Long quoteId, Long contractId);

    ReceiveVO queryInfoContractId(Long contractId);

    List<ReceiveVO> queryTotalReceiveMny(List<Long> quoteIds);

    List<ReceiveQuteDetailVO> getLastReceiveTaxMny(List<ReceiveQuteDetailVO> vos);

    ReceiveVO queryInfoProjectId(Long projectId);
}

/*
 * Checks a compensation bill against its contract and sends it to, or removes it from, the
 * suppliers' system. Validation goes through IMaterialService: validateContract checks the
 * contract for this bill type, and validateTime compares the bill date with the contract's latest
 * rent calculation date. The two push methods share post, which turns a blank URL, a non-200 reply
 * or any exception into an error response instead of throwing, so callers must check the
 * CommonResponse they get back. updateConfirmFlag writes the supplier's answer onto the stored
 * bill.
 */
package com.lorlalio.business.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rmat.bean.RestituteEntity;
import com.lorlalio.business.rmat.consts.BillTypeEnum;
import com.lorlalio.business.rmat.mapper.RestituteMapper;
import com.lorlalio.business.rmat.service.IMaterialService;
import com.lorlalio.business.rmat.service.IRestituteService;
import com.lorlalio.business.rmat.util.DateUtil;
import com.lorlalio.business.rmat.util.HttpTookit;
import com.lorlalio.business.rmat.vo.RestituteVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 赔偿单: its checks against the contract's other bills and rent calculations, and its push to
 * the suppliers' system, where the supplier confirms (1) or refuses (2) it.
 */
@Service("restituteService")
public class RestituteServiceImpl extends BaseServiceImpl<RestituteMapper, RestituteEntity> implements IRestituteService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IMaterialService materialService;

    /**
     * The default after the colon is empty. Without this setting the URL resolves to an empty
     * string, and post then answers with its not-configured error instead of sending a request.
     */
    @Value("${openApi.wjRestituteUrl:}")
    private String wjRestituteUrl;

    @Value("${openApi.wjRestituteDeleteUrl:}")
    private String wjRestituteDeleteUrl;

    @Override
    public String validateContract(Long contractId, Long billId) {
        // The contract id is passed as a String, the bill type is passed as the name from
        // BillTypeEnum, and the operation is always 新增.
        return materialService.validateContract(String.valueOf(contractId), BillTypeEnum.赔偿单.getName(), billId, "新增");
    }

    @Override
    public String validateTime(RestituteVO restituteVO, String currentOrgName) {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", restituteVO.getContractId());
        Date lastDate = materialService.getLastDate(params);
        // When the contract has no rent calculation yet, a message is returned instead of an
        // exception, so the bill is not blocked. Callers can tell this case from a pass only by
        // the text.
        if (lastDate == null) {
            return "未获取最大租金计算日期！";
        }
        // compareDate works to the millisecond. A bill dated on the same day as lastDate but at an
        // earlier hour is therefore refused, while the same instant or any later one passes.
        // restituteDate must be set, because compareDate calls compareTo on it.
        if (DateUtil.compareDate(restituteVO.getRestituteDate(), lastDate) < 0) {
            throw new BusinessException(DateUtil.formatDate(restituteVO.getRestituteDate()) + "小于最大租金计算日期【"
                    + DateUtil.formatDate(lastDate) + "】，不允许" + currentOrgName + "!");
        }
        return "校验通过！";
    }

    @Override
    public CommonResponse<String> pushConfirmEntity(Map<String, String> paramData, RestituteEntity entity) {
        // The entity is mapped to RestituteVO before it is serialised, so the supplier receives
        // the VO's fields and field names.
        return post(wjRestituteUrl, JSONObject.toJSONString(BeanMapper.map(entity, RestituteVO.class)), paramData, "推送供方赔偿单异常!");
    }

    @Override
    public CommonResponse<String> pushDelete(Map<String, String> paramData, RestituteEntity entity) {
        JSONObject param = new JSONObject();
        // The delete body carries only the bill id, written as a string.
        param.put("id", String.valueOf(entity.getId()));
        return post(wjRestituteDeleteUrl, param.toJSONString(), paramData, "删除供方赔偿单异常!");
    }

    private CommonResponse<String> post(String url, String json, Map<String, String> headers, String failure) {
        // A blank URL means no supplier address is configured, and no request is made.
        if (StringUtils.isBlank(url)) {
            return CommonResponse.error("未配置供方系统地址！");
        }
        try {
            JSONObject back = JSONObject.parseObject(HttpTookit.postByJson(url, json, headers));
            logger.info("---回参:" + back);
            // Success requires the reply's code field to be the string 200. A missing code or any
            // other value gives an error that carries the reply's msg, and that msg is null when
            // the reply has none.
            if (back != null && "200".equals(back.getString("code"))) {
                return CommonResponse.success();
            }
            return CommonResponse.error(back == null ? failure : back.getString("msg"));
        } catch (Exception e) {
            logger.error(failure, e);
            return CommonResponse.error(failure);
        }
    }

    @Override
    public CommonResponse<RestituteVO> updateConfirmFlag(RestituteVO check) {
        // The stored row is loaded and only its confirmFlag is changed; every other field of check
        // is ignored. The id must exist, because the entity is used on the next line without a
        // null check.
        RestituteEntity entity = super.getById(check.getId());
        entity.setConfirmFlag(check.getConfirmFlag());
        super.updateById(entity);
        // The row is read again after the update, so the returned VO shows what the database holds
        // after the write.
        return CommonResponse.success("修改成功！", BeanMapper.map(super.selectById(entity.getId()), RestituteVO.class));
    }
}

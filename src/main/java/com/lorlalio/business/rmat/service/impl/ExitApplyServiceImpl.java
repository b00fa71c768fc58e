/*
 * Pushes an approved exit apply to the suppliers' system and deletes it there. Both calls go
 * through post, which sends JSON with the caller's headers. A reply whose code reads 200 is a
 * success. Any other reply passes on its msg. An empty reply or an exception yields the failure
 * text the caller gave.
 */
package com.lorlalio.business.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rmat.bean.ExitApplyEntity;
import com.lorlalio.business.rmat.mapper.ExitApplyMapper;
import com.lorlalio.business.rmat.service.IExitApplyService;
import com.lorlalio.business.rmat.util.HttpTookit;
import com.lorlalio.business.rmat.vo.ExitApplyDetailVO;
import com.lorlalio.business.rmat.vo.ExitApplyVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 退场申请: an apply approved in a coordinated org is pushed to the suppliers' system (its
 * withdrawal deletes it there). The members that no job calls are not written.
 */
@Service("exitApplyService")
public class ExitApplyServiceImpl extends BaseServiceImpl<ExitApplyMapper, ExitApplyEntity> implements IExitApplyService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Unlike the token URL in CommonSupportService, this property and the delete URL have no
     * default value.
     */
    @Value("${openApi.wjExitApplyUrl}")
    private String wjExitApplyUrl;

    @Value("${openApi.wjExitApplyDeleteUrl}")
    private String wjExitApplyDeleteUrl;

    /**
     * param carries the request headers, for instance the access_token that
     * CommonSupportService.getAccessToken puts in. The whole entity is sent after being mapped to
     * an ExitApplyVO.
     */
    @Override
    public CommonResponse<String> pushConfirmEntity(Map<String, String> param, ExitApplyEntity entity) {
        return post(wjExitApplyUrl, JSONObject.toJSONString(BeanMapper.map(entity, ExitApplyVO.class)), param, "推送供方退场申请异常!");
    }

    @Override
    public CommonResponse<String> pushDelete(Map<String, String> param, ExitApplyEntity entity) {
        JSONObject body = new JSONObject();
        // The delete body carries only the id, written as a string.
        body.put("id", String.valueOf(entity.getId()));
        return post(wjExitApplyDeleteUrl, body.toJSONString(), param, "删除供方退场申请异常!");
    }

    private CommonResponse<String> post(String url, String json, Map<String, String> headers, String failure) {
        // A blank URL returns before any request is made.
        if (StringUtils.isBlank(url)) {
            return CommonResponse.error("未配置供方系统地址！");
        }
        try {
            JSONObject back = JSONObject.parseObject(HttpTookit.postByJson(url, json, headers));
            // The whole reply is logged, whatever its code.
            logger.info("---回参:" + back);
            if (back != null && "200".equals(back.getString("code"))) {
                return CommonResponse.success();
            }
            // A non-200 reply passes its msg on unchanged, which may be null if the reply has no
            // msg.
            return CommonResponse.error(back == null ? failure : back.getString("msg"));
        } catch (Exception e) {
            // Failures in the request or in parsing the reply end here. They are logged with the
            // caller's text and returned as an error.
            logger.error(failure, e);
            return CommonResponse.error(failure);
        }
    }

    @Override
    public void excelExport(QueryParam param, HttpServletResponse response) {
        throw new UnsupportedOperationException("excelExport");
    }

    @Override
    public List<ExitApplyDetailVO> queryForAddDeatil(String orgNature, List<Long> corpNatureList, Long orgId) {
        throw new UnsupportedOperationException("queryForAddDeatil");
    }

    @Override
    public CommonResponse<ExitApplyVO> updateConfirmFlag(ExitApplyVO exitApplyVO) {
        throw new UnsupportedOperationException("updateConfirmFlag");
    }
}

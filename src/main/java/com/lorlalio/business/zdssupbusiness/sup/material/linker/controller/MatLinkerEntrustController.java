/*
 * Forwards contact entrust records to the remote openapi through PushUtil: batch delete, a list
 * for one contact, and batch save or update. Each endpoint posts its input as JSON. Once the
 * transport succeeds, it returns the remote body parsed as a CommonResponse, so the remote side's
 * own result and message come back as is. A transport failure is logged, and only its message is
 * returned.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.vo.MatLinkerEntrustVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("matLinkerEntrust")
public class MatLinkerEntrustController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final String QUERY_LIST_SERVER_URL = "/ejc-zdssupplier-web/openapi/matLinkerEntrust/queryList";

    private static final String SAVE_LIST_SERVER_URL = "/ejc-zdssupplier-web/openapi/matLinkerEntrust/saveOrUpdateBatch";

    private static final String DELETE_LIST_SERVER_URL = "/ejc-zdssupplier-web/openapi/matLinkerEntrust/delete";

    @Autowired
    private PushUtil pushUtil;

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MatLinkerEntrustVO> vos){
        // The list is forwarded even when empty, because no emptiness check is made here, unlike
        // saveOrUpdateBatch.
        CommonResponse<String> response = pushUtil.exchangeDataWithUniversal(DELETE_LIST_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(vos));
        if (!response.isSuccess()) {
            logger.error(response.getMsg() + "，错误信息：" + JSONObject.toJSONString(response));
            return CommonResponse.error(response.getMsg());
        }
        return JSON.parseObject(response.getData(), new TypeReference<CommonResponse<String>>() {});
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<MatLinkerEntrustVO>> queryList(@RequestBody QueryParam param){
        // Only the presence of the linkerId key is checked, not its value. A missing key throws
        // instead of returning an error response.
        if(!param.getParams().containsKey("linkerId")){
            throw new BusinessException("linkerId参数必输");
        }
        CommonResponse<String> response = pushUtil.exchangeDataWithUniversal(QUERY_LIST_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(param));
        if (!response.isSuccess()) {
            logger.error(response.getMsg() + "，错误信息：" + JSONObject.toJSONString(response));
            return CommonResponse.error(response.getMsg());
        }
        return JSON.parseObject(response.getData(), new TypeReference<CommonResponse<List<MatLinkerEntrustVO>>>() {});
    }


    @RequestMapping(value = "/saveOrUpdateBatch", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> saveOrUpdateBatch(@RequestBody List<MatLinkerEntrustVO> vos){
        // An empty or null list returns success without contacting the remote side.
        if(CollectionUtils.isEmpty(vos)){
            return CommonResponse.success("保存数据为空！");
        }
        CommonResponse<String> response = pushUtil.exchangeDataWithUniversal(SAVE_LIST_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(vos));
        if (!response.isSuccess()) {
            logger.error(response.getMsg() + "，错误信息：" + JSONObject.toJSONString(response));
            return CommonResponse.error(response.getMsg());
        }
        return JSON.parseObject(response.getData(), new TypeReference<CommonResponse<String>>() {});
    }
}

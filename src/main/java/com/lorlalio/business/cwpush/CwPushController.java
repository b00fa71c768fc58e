/*
 * Exposes endpoints under /cwPush/ that each read CwPushEntity rows through CwPushMapper, log how
 * many came back, convert them to PMMnyInfoVO with BeanMapper and pass the list to IPMMnyInfoApi.
 * Two endpoints insert the converted list and one updates it. The query always runs before the API
 * call. The same success message is returned once the API call returns, so only an exception from
 * either call reports failure.
 */
package com.lorlalio.business.cwpush;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.financeintegration.PMReceiptRegister.api.IPMMnyInfoApi;
import com.lorlalio.business.financeintegration.PMReceiptRegister.vo.PMMnyInfoVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cwPush/")
public class CwPushController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private CwPushMapper mapper;
    @Autowired
    private IPMMnyInfoApi mnyInfoApi;

    @RequestMapping(value = "/cwPushPMXMQKSJ", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<JSONObject>> cwPushPMXMQKSJ(HttpServletRequest request) {
        // Even when the query finds no rows, insertList is still called with an empty list, and
        // the reply is still success.
        List<CwPushEntity> cwPushEntities = mapper.selectCwPushList();
        logger.info("共查询出{}条数据",cwPushEntities.size());
        List<PMMnyInfoVO> pmMnyInfoVOS = BeanMapper.mapList(cwPushEntities, PMMnyInfoVO.class);
        mnyInfoApi.insertList(pmMnyInfoVOS);
        return CommonResponse.success("执行成功！");
    }
    @RequestMapping(value = "/cwPushPMXMQKSJUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<JSONObject>> cwPushPMXMQKSJUpdate(HttpServletRequest request) {
        // Same flow as cwPushPMXMQKSJ, except that the rows come from updateCwPushList and go to
        // updateList instead of insertList.
        List<CwPushEntity> cwPushEntities = mapper.updateCwPushList();
        logger.info("共查询出{}条数据",cwPushEntities.size());
        List<PMMnyInfoVO> pmMnyInfoVOS = BeanMapper.mapList(cwPushEntities, PMMnyInfoVO.class);
        mnyInfoApi.updateList(pmMnyInfoVOS);
        return CommonResponse.success("执行成功！");
    }

    @RequestMapping(value = "/selectCwPushListWithMonth", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<JSONObject>> selectCwPushListWithMonth(String ywdate) {
        // ywdate is bound from the request parameter of that name and passed to the query
        // unchanged; the converted rows are inserted, not updated.
        List<CwPushEntity> cwPushEntities = mapper.selectCwPushListWithMonth(ywdate);
        logger.info("共查询出{}条数据",cwPushEntities.size());
        List<PMMnyInfoVO> pmMnyInfoVOS = BeanMapper.mapList(cwPushEntities, PMMnyInfoVO.class);
        mnyInfoApi.insertList(pmMnyInfoVOS);
        return CommonResponse.success("执行成功！");
    }

}

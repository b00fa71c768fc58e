/*
 * Exposes four HTTP endpoints under subAdvice to save, read, list and send advice records, each
 * delegating to ISubAdviceService and wrapping the result in a CommonResponse. Saving maps the
 * posted view object to an entity, obtains a bill code from the billing code service when none was
 * supplied, forces scFlag to 0 and persists it. The detail query also looks up one picketage
 * record and copies its trustee id, name and phone onto the returned view.
 */
package com.lorlalio.business.tender.sub.controller;

import com.lorlalio.business.tender.sub.bean.SubAdviceEntity;
import com.lorlalio.business.tender.sub.bean.SubPicketageEntity;
import com.lorlalio.business.tender.sub.service.ISubAdviceService;
import com.lorlalio.business.tender.sub.service.ISubPicketageService;
import com.lorlalio.business.tender.sub.vo.SubAdviceVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("subAdvice")
public class SubAdviceController implements Serializable{

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key sent inside BillCodeParam whenever saveOrUpdate requests a new bill code.
     */
    private static final String BILL_CODE = "sub-advice-code";

    @Autowired
    private ISubAdviceService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ISubPicketageService subPicketageService;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SubAdviceVO> saveOrUpdate(@RequestBody SubAdviceVO saveOrUpdateVO) {
        SubAdviceEntity entity = BeanMapper.map(saveOrUpdateVO,SubAdviceEntity.class);
        // Only records without a bill code get one, so an update that carries its existing code
        // keeps it, while an update that omits the code is given a fresh one.
        if(entity.getBillCode()==null) {
            // The rule key, the tenant id from the current invocation context and the whole
            // request VO go into the parameter together.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = this.billCodeApi.generateBillCode(billCodeParam);
            // A failed generation aborts the save before anything is written, with a business
            // error telling the user the code could not be generated.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // scFlag is set to 0 on every save, updates included, so any value the client sent is
        // overwritten.
        entity.setScFlag(0);
        service.saveOrUpdate(entity,false);
        // The response is mapped from the entity after the save call, so it carries any field the
        // service set on it.
        SubAdviceVO vo = BeanMapper.map(entity,SubAdviceVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubAdviceVO> queryDetail(Long id) {
        SubAdviceEntity entity = this.service.selectById(id);
        // An id that finds no advice record raises a business error instead of returning an empty
        // result.
        if (entity == null) {
            throw new BusinessException("查询的单据不存在");
        }
        // The lookup uses the picketage id stored on the advice; when nothing is found the trustee
        // fields keep whatever the mapping gave them.
        SubPicketageEntity subPicketageEntity = subPicketageService.selectById(entity.getPicketageId());
        SubAdviceVO vo = BeanMapper.map(entity,SubAdviceVO.class);
        if (subPicketageEntity != null) {
            vo.setTrusteesId(subPicketageEntity.getTrusteesId());
            vo.setTrusteesName(subPicketageEntity.getTrusteesName());
            vo.setTrusteesPhone(subPicketageEntity.getTrusteesPhone());
        }

        return CommonResponse.success("查询详情数据成功！", vo);
    }


    @RequestMapping(value = "/queryAdviceList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<SubAdviceVO>> queryAdviceList(@RequestParam Long id) {
        // The id is a required parameter here, unlike queryDetail and sendAdvice, where a missing
        // id arrives as null; the service builds the VO list itself.
        List<SubAdviceVO> list = this.service.queryAdviceList(id);
        return CommonResponse.success("查询详情数据成功！", list);
    }

    @RequestMapping(value = "/sendAdvice", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> sendAdvice(Long id) {
        // Whatever string the service returns is handed back as the response data under a success
        // message.
        String s = this.service.sendAdvice(id);
        return CommonResponse.success("发送成功！", s);
    }

}

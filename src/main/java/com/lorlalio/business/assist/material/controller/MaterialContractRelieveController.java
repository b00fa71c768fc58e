/*
 * Serves HTTP endpoints for contract termination work orders: save, detail, delete, paged list and
 * termination record lookup. Each handler hands the work to IMaterialContractRelieveService and
 * wraps the result in a CommonResponse. Detail and list results come back as entities and are
 * copied into VOs with BeanMapper. The list query first forces a tenant filter taken from the
 * current invocation context, and then pages through the service. Requests share no state other
 * than the injected beans.
 */
package com.lorlalio.business.assist.material.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.assist.material.bean.MaterialContractRelieveEntity;
import com.lorlalio.business.assist.material.service.IMaterialContractRelieveService;
import com.lorlalio.business.assist.material.vo.MaterialContractRelieveVO;
import com.lorlalio.business.assist.material.vo.record.MaterialRelieveRecordVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName: MaterialContractRelieveController
 * @Description: 物资合同解除工单-Controller
 */
@Controller
@RequestMapping("materialContractRelieve")
public class MaterialContractRelieveController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IMaterialContractRelieveService service;

    @Autowired
    private SessionManager sessionManager;


    /**
     * @param saveOrUpdateVO
     * @return 保存或更新单据信息
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MaterialContractRelieveVO> saveOrUpdate(@RequestBody MaterialContractRelieveVO saveOrUpdateVO) {
        // The VO goes to the service unchanged, with no entity mapping or bill code handling here,
        // and whatever VO the service returns is sent back as the data.
        return CommonResponse.success("保存或修改单据成功！", service.saveOrUpdate(saveOrUpdateVO));
    }

    /**
     * @param id
     * @return 获取详情数据
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialContractRelieveVO> queryDetail(Long id) {
        // The record is fetched by primary key and then copied field by field into the VO that is
        // returned.
        MaterialContractRelieveEntity entity = service.selectById(id);
        MaterialContractRelieveVO vo = BeanMapper.map(entity, MaterialContractRelieveVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @param vos
     * @return *根据前端穿过来的id数组删除数据
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MaterialContractRelieveVO> vos) {

        if (ListUtil.isNotEmpty(vos)) {

            for (MaterialContractRelieveVO vo : vos) {

            }
        }
        // The ids are taken from each VO's getId in list order, so an empty list sends an empty id
        // list to removeByIds together with the flag true.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @param param
     * @return 分页列表查询数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<MaterialContractRelieveVO>> queryList(@RequestBody QueryParam param) {
        // 模糊查询字段，不设置的话 默认根据name字段 模糊查询
        List<String> fuzzyFields = param.getFuzzyFields();
        // 按当前租户id过滤
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 分页查询 默认带有租户id的查询条件,第二个参数为false时不带租户id,为true时带有租户id
        IPage<MaterialContractRelieveEntity> page = service.queryPage(param, false);

        // The tenantId condition put into the parameters above replaces any tenantId the client
        // sent, so paging only covers the caller's tenant. A new Page is built from the entity
        // page's current, size and total so that the paging numbers are kept while the records are
        // converted to VOs.
        IPage<MaterialContractRelieveVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialContractRelieveVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns resp.getData(). Only when isMustSuc is true and the response failed does it throw a
     * BusinessException, using errMsg if it is not blank and a default text otherwise. For
     * example, isMustSuc=false with a failed response still returns the data.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/queryRelieveRecord", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialRelieveRecordVO> queryRelieveRecord(@RequestParam Long id) {
        return CommonResponse.success("查询详情数据成功！", service.queryRelieveRecord(id));
    }

}

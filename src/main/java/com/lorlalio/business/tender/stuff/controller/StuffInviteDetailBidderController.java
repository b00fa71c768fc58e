/*
 * Exposes HTTP endpoints under stuffInviteDetailBidder to save, read, batch-delete, page, export
 * and look up bidder rows. Requests and responses use StuffInviteDetailBidderVO, which BeanMapper
 * converts to and from StuffInviteDetailBidderEntity for IStuffInviteDetailBidderService. A new
 * record, marked by a null or zero id, first requires a successful code request to IBillCodeApi
 * for the current tenant, or the save is abandoned. Paged and exported lists are restricted to the
 * caller's tenant and to the child organisations IOrgApi returns for the caller's organisation.
 * The lookup endpoint uses the tenant restriction only.
 */
package com.lorlalio.business.tender.stuff.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.stuff.bean.StuffInviteDetailBidderEntity;
import com.lorlalio.business.tender.stuff.service.IStuffInviteDetailBidderService;
import com.lorlalio.business.tender.stuff.vo.StuffInviteDetailBidderVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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
 * @ClassName StuffInviteDetailBidderController
 */
@Controller
@RequestMapping("stuffInviteDetailBidder")
public class StuffInviteDetailBidderController implements Serializable {
    private static final long serialVersionUID = 1L;

    // 日志记录器
    private Logger logger = LoggerFactory.getLogger(getClass());

    // 编码生成api
    @Autowired
    private IBillCodeApi billCodeApi;

    //组织api
    @Autowired
    private IOrgApi iOrgApi;

    // 编码/单据编号 对应编码功能中的编码规则编码
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Service that stores, loads, removes and queries bidder rows for every endpoint here.
     */
    @Autowired
    private IStuffInviteDetailBidderService service;

    /**
     * @param saveorUpdateVO
     * @return
     * @Desc 保存/更新
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<StuffInviteDetailBidderVO> saveOrUpdate(@RequestBody StuffInviteDetailBidderVO saveorUpdateVO) {
        // 操作实体
        StuffInviteDetailBidderEntity entity = BeanMapper.map(saveorUpdateVO, StuffInviteDetailBidderEntity.class);

        // 如果id为空或为0则认为是新增,否则是编辑 编码/编号功能只会在增加时被使用
        if (entity.getId() == null || entity.getId() == 0L) {
            // 调用远程api生成单据编码/编号
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode("Invoice_Open_Apply_Code", InvocationInfoProxy.getTenantid());

            // When the code request reports failure, a BusinessException is thrown and
            // saveOrUpdate is never reached; rows with a non-zero id bypass the remote call.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }

        // 保存或者更新
        this.service.saveOrUpdate(entity, false);

        // The returned VO is mapped from the entity after saveOrUpdate, not from the request VO.
        StuffInviteDetailBidderVO vo = BeanMapper.map(entity, StuffInviteDetailBidderVO.class);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @param id
     * @return
     * @Desc 查询详情
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<StuffInviteDetailBidderVO> queryDetail(Long id) {
        // Without @RequestParam, id is an optional query parameter and arrives as null when
        // absent; it is handed to selectById unchanged.
        StuffInviteDetailBidderEntity entity = this.service.selectById(id);
        StuffInviteDetailBidderVO vo = BeanMapper.map(entity, StuffInviteDetailBidderVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量删除
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<StuffInviteDetailBidderVO> vos) {
        CommonResponse<String> res = null;
        // Ids are gathered from every posted VO and removed together in one call; an empty body
        // list gives an empty id list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        res = CommonResponse.success("删除成功！");
        return res;
    }

    /**
     * @param param
     * @return
     * @Desc 查询列表数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StuffInviteDetailBidderVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Overwrites any tenantId condition from the client with the current invocation's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A remote IOrgApi call on each request supplies the caller's child organisations, whose
        // ids form an in condition on orgId that replaces any client value.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                .stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<StuffInviteDetailBidderEntity> page = this.service.queryPage(param, false);

        // The VO page keeps current, size and total from the entity page. For example, page 3 of
        // size 10 with total 25 returns those numbers with five VOs.
        IPage<StuffInviteDetailBidderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<StuffInviteDetailBidderVO> volist = BeanMapper.mapList(page.getRecords(), StuffInviteDetailBidderVO.class);
        pageData.setRecords(volist);

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出
     *
     * @param param
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();

        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Paging from the body is overridden with page 1 and size -1 before the list query.
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                .stream().map(BaseVO::getId).collect(Collectors.toList())));
        // queryList returns entities that are exported as they are, without VO mapping.
        List<StuffInviteDetailBidderEntity> list = this.service.queryList(param);

        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);

        // Writes StuffInviteDetailBidder-export.xlsx into the response from the records entry of
        // the map, so nothing is returned.
        ExcelExport.getInstance().export("StuffInviteDetailBidder-export.xlsx", beans, response);
    }

    /**
     * @return
     * @Desc 参照
     */
    @RequestMapping(value = "/refStuffInviteDetailBidderData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<StuffInviteDetailBidderVO>> refStuffInviteDetailBidderData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // The lookup builds its parameters from the query string; pageNumber and pageSize are
        // mandatory, and the search fields may be null.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is applied, so lookup results are not narrowed to the caller's
        // organisations.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        // Pages through the tenant's bidder rows using the requested index and size.
        IPage<StuffInviteDetailBidderEntity> page = this.service.queryPage(param, false);

        // Keeps the entity page's paging metadata and replaces its records with mapped VOs.
        IPage<StuffInviteDetailBidderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<StuffInviteDetailBidderVO> volist = BeanMapper.mapList(page.getRecords(), StuffInviteDetailBidderVO.class);
        pageData.setRecords(volist);

        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}

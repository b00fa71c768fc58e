/*
 * Serves HTTP endpoints under trainDemoContentZjh that save, read, delete, list, export and page
 * TrainDemoContentZjh records for reference lookups. Each endpoint turns its request body or
 * parameters into an entity or a QueryParam, calls the injected service, and maps the resulting
 * entities back to VOs inside a CommonResponse. A new record first requests a bill code from the
 * bill-code service. The list, reference and export queries add a tenant condition read from
 * InvocationInfoProxy, and the export also limits orgId to the children of the current
 * organisation.
 */
package com.lorlalio.business.train.controller.zjh;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.train.bean.zjh.TrainDemoContentZjhEntity;
import com.lorlalio.business.train.service.zjh.ITrainDemoContentZjhService;
import com.lorlalio.business.train.vo.zjh.TrainDemoContentZjhVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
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
 * 测试子表（zjh）控制类
 *
 */
@Controller
@RequestMapping("trainDemoContentZjh")
public class TrainDemoContentZjhController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Used only by excelExport to find the child organisations of the caller's organisation.
     */
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule key passed to BillCodeParam.build when a bill code is requested for a new record.
     */
    private static final String BILL_CODE = "ZJH-DEMO-CODE"; // 单据编码


    /**
     * Backs every endpoint: saving, lookup by id, batch removal and the paged and unpaged queries.
     */
    @Autowired
    private ITrainDemoContentZjhService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改
     * <p>
     * 通过 saveOrUpdateVO.id 是否为空或0判断是保存还是修改，执行相应的操作
     * </p>
     *
     * @param saveOrUpdateVO 保存或修改的VO对象
     * @return CommonResponse 返回结果包含操作是否成功的标志、提示信息以及数据
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TrainDemoContentZjhVO> saveOrUpdate(@RequestBody TrainDemoContentZjhVO saveOrUpdateVO) {
        // The VO is copied into an entity first, so the id test below and the save both work on
        // the entity rather than the request object.
        TrainDemoContentZjhEntity entity = BeanMapper.map(saveOrUpdateVO, TrainDemoContentZjhEntity.class);
        // A null or zero id marks the request as a new record, and only that case asks for a bill
        // code; any other id goes straight to the save.
        if (entity.getId() == null || entity.getId() == 0) {
            // 新增单据时生成单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed bill-code response aborts the request with a BusinessException before
            // anything is saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        //保存或修改单据
        service.saveOrUpdate(entity, false);
        // Mapped from the entity after the save, so the response shows the entity as it stands
        // once the service has handled it.
        TrainDemoContentZjhVO vo = BeanMapper.map(entity, TrainDemoContentZjhVO.class);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * 查询单据详情
     * <p>
     * 通过id查询数据库，并将查询结果转换为VO对象
     * </p>
     *
     * @param id 单据id
     * @return CommonResponse 返回结果包含操作是否成功的标志、提示信息以及数据
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TrainDemoContentZjhVO> queryDetail(Long id) {
        // ORM数据库相应的操作，并将查询结果转换为VO对象
        TrainDemoContentZjhEntity entity = service.selectById(id);
        // The VO is built from whatever the service returned for the id; nothing here checks
        // whether a row was found.
        TrainDemoContentZjhVO vo = BeanMapper.map(entity, TrainDemoContentZjhVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }


    /**
     * 根据ID列表删除多条数据
     * <p>
     * 接收一个VO列表，按其ID批量删除数据库中对应的数据
     * </p>
     *
     * @param vos 待删除数据的VO列表
     * @return CommonResponse 返回结果包含操作是否成功的标志以及提示信息
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TrainDemoContentZjhVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (TrainDemoContentZjhVO vo : vos) {

            }
        }

        // 根据ID批量删除
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表数据
     * <p>
     * 根据查询参数查询数据库，并将查询结果转换为VO列表
     * </p>
     *
     * @param param 查询参数
     * @return CommonResponse 返回结果包含操作是否成功的标志、提示信息以及数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TrainDemoContentZjhVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant condition always comes from the invocation context, not from the client, and
        // is stored under the key tenantId in the caller's params.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        IPage<TrainDemoContentZjhEntity> page = service.queryPage(param, false);
        // Copies the paging figures into a new VO page before the records are converted; for
        // example, current 2, size 10 and total 35 come back as the same three figures with up to
        // 10 converted records.
        IPage<TrainDemoContentZjhVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainDemoContentZjhVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * excel导出
     * <p>
     * 根据查询参数将查询结果导出为Excel文件
     * </p>
     *
     * @param param 查询参数
     * @param response HTTP响应对象
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and page size -1 are set together so the export uses its own paging values
        // in place of the client's; the result goes to service.queryList, not queryPage.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Adds an "in" condition on orgId listing the ids of the child organisations of
        // InvocationInfoProxy.getOrgId(), read from the data of the org service response.
        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<TrainDemoContentZjhEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The query results are handed to the export template under the key records, next to the
        // template file name TrainDemoContentZjh-export.xlsx; the file is written straight to the
        // HTTP response.
        beans.put("records", list);
        ExcelExport.getInstance().export("TrainDemoContentZjh-export.xlsx", beans, response);

    }

    /**
     * 分页查询参照数据
     * <p>
     * 根据查询参数分页查询数据库，并将查询结果转换为VO列表
     * </p>
     *
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param condition 查询条件（JSON字符串）
     * @param searchObject 查询对象
     * @param searchText 查询文本
     * @return CommonResponse 返回结果包含操作是否成功的标志、提示信息以及数据
     */
    @RequestMapping(value = "/refTrainDemoContentZjhData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TrainDemoContentZjhVO>> refTrainDemoContentZjhData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds the query from the request parameters: pageNumber becomes the page index,
        // pageSize the page size, and searchText and searchObject are copied as given.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        // From here on, paging and VO conversion follow the same steps as queryList, so both
        // endpoints return the same page shape.
        IPage<TrainDemoContentZjhEntity> page = service.queryPage(param, false);
        IPage<TrainDemoContentZjhVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainDemoContentZjhVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}

/*
 * Serves HTTP endpoints under recordquotasummary for quota summary records: saving new or changed
 * records, loading one record with its detail lines arranged as a tree, batch deletion, paged
 * listing, Excel export and a paged reference lookup. Each endpoint converts between VO and entity
 * with BeanMapper and hands persistence to the injected service. A new record gets its bill code
 * from billCodeApi before the save. The list and reference endpoints copy the service's page
 * metadata into a new page of VOs. createTreeData is static and shared by queryDetail.
 */
package com.lorlalio.business.record.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bedget.bean.RecordquotasummaryEntity;
import com.lorlalio.business.bedget.service.IRecordquotasummaryService;
import com.lorlalio.business.record.vo.RecordquotasummaryVO;
import com.lorlalio.business.record.vo.RecordquotasummarydetaillVO;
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
import java.util.ArrayList;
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
 * <p>
 * 备案定额汇总表 前端控制器
 * </p>
 */
@Controller
@RequestMapping("recordquotasummary")
public class RecordquotasummaryController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies bill codes; saveOrUpdate calls it only for records that have no id yet.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    //定额汇总编码
    private static final String BILL_CODE = "record-budgetmanage-quotasummary";

    /**
     * Every endpoint below hands its reads and writes to this service.
     */
    @Autowired
    private IRecordquotasummaryService service;


    /**
     * The response is mapped from the entity after service.saveOrUpdate has run, so any fields the
     * service sets on the entity during the save are returned to the caller.
     */
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<RecordquotasummaryVO> saveOrUpdate(@RequestBody RecordquotasummaryVO saveorUpdateVO) {

        RecordquotasummaryEntity entity = BeanMapper.map(saveorUpdateVO, RecordquotasummaryEntity.class);
        // An id of null or 0 marks a new record, and only then is a code requested; an edited
        // record keeps the code it already has.
        if (entity.getId() == null || entity.getId() == 0) {
            //新增编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // Throwing here ends the request before the save, so no new record is stored without a
            // code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        RecordquotasummaryVO vo = BeanMapper.map(entity, RecordquotasummaryVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情数据
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<RecordquotasummaryVO> queryDetail(Long id) {
        RecordquotasummaryEntity entity = service.selectById(id);
        RecordquotasummaryVO vo = BeanMapper.map(entity, RecordquotasummaryVO.class);
        // The detail lines are mapped as a flat list and rebuilt into a parent/child tree; the
        // VO's detail list then holds only the top-level nodes, and the others are reached through
        // their children lists.
        List<RecordquotasummarydetaillVO> resChangequotasummarydetaillVos = createTreeData(vo.getQuotasummarydetailEntities());
        vo.setQuotasummarydetailEntities(resChangequotasummarydetaillVos);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Links each item to the item whose tid equals its tpid. Example: A(tid 1, tpid null), B(tid
     * 2, tpid 1), C(tid 3, tpid 9) gives [A, C] with A.children = [B], since no item has tid 9.
     * The list must not be null, and each tid must be non-null because toString is called on it.
     */
    public static List<RecordquotasummarydetaillVO> createTreeData(List<RecordquotasummarydetaillVO> list) {

        List<RecordquotasummarydetaillVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();

        //list转map
        Map<String, RecordquotasummarydetaillVO> listMap = new HashMap<>();
        // Indexing every item first lets a child come before its parent in the list and still be
        // attached in a single pass; if two items share a tid, the later one holds the key.
        for (RecordquotasummarydetaillVO item : list) {
            listMap.put(item.getTid().toString(), item);
        }
        for (int i = 0; i < list.size(); i++) {
            RecordquotasummarydetaillVO item = list.get(i);
            // Items whose tpid is null or matches no tid take the root branch.
            String parentId = item.getTpid()!=null ? item.getTpid().toString() : "";
            RecordquotasummarydetaillVO parent = listMap.get(parentId);
            if(parent!=null) {
                //找到父节点，直接插入父节点中
                List<RecordquotasummarydetaillVO> child = parent.getChildren();
                if(child!=null) {
                    //添加child
                    child.add(item);
                }else {
                    //不存在child
                    List<RecordquotasummarydetaillVO> children = new ArrayList<>();
                    children.add(item);
                    parent.setChildren(children);
                }
            }else {
                //未找到父节点，则为根节点
                rootItems.add(item.getTid());
            }

        }
        // Roots are fetched again by tid, so the result keeps their order in the input list.
        for(String rootId : rootItems) {
            resp.add(listMap.get(rootId));
        }
        return resp;
    }

    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RecordquotasummaryVO> vos) {
        // Only the id of each posted VO is used, and all the ids are removed in a single service
        // call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<RecordquotasummaryVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        IPage<RecordquotasummaryEntity> page = service.queryPage(param, false);
        // Builds a VO page with the entity page's current index, size and total, then fills it
        // with the converted records, so paging data survives the entity-to-VO conversion.
        IPage<RecordquotasummaryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordquotasummaryVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // The tenant_id filter comes from the invocation context and replaces any tenant_id entry
        // the client sent.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Page 1 with size -1 requests every matching row, because MyBatis-Plus reads a negative
        // size as no paging.
        param.setPageSize(-1);
        List<RecordquotasummaryEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows are passed to the export under the key records and written to the servlet
        // response as Recordquotasummary-export.xlsx.
        beans.put("records", list);
        ExcelExport.getInstance().export("Recordquotasummary-export.xlsx", beans, response);
    }

    /**
     * 参照 支持分页和模糊过滤
     *
     * @param pageNumber
     * @param pageSize
     * @param condition  ，过滤条件，表达式格式[{field:"",operator:"",value:"",dataType:""}]
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refRecordquotasummaryData", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<IPage<RecordquotasummaryVO>> refRecordquotasummaryData(@RequestParam Integer pageNumber,
                                                                                 @RequestParam Integer pageSize, String condition,
                                                                                 String searchObject, String searchText) {
        // The query is built from request parameters, not a posted body. pageNumber and pageSize
        // are required, and searchObject and searchText may be absent.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<RecordquotasummaryEntity> page = service.queryPage(param, false);
        // Converts the page in the same way as queryList.
        IPage<RecordquotasummaryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordquotasummaryVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}

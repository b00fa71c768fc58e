/*
 * Serves HTTP endpoints under recordquotadesign to save, read, list, delete, export and pick quota
 * design records, with the injected service doing the storage. Most endpoints map between VO and
 * entity through BeanMapper. A record whose id is null or 0 first gets a bill code for the current
 * tenant. The detail endpoint passes the quota design detail rows to createTreeData, which nests
 * each row under the row whose tid equals its tpid and keeps only the roots at the top level.
 * Export adds a tenant filter and overrides paging before it writes a workbook to the response.
 */
package com.lorlalio.business.record.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.record.bean.RecordquotadesignEntity;
import com.lorlalio.business.bedget.service.IRecordquotadesignService;
import com.lorlalio.business.record.vo.RecordquotadesignVO;
import com.lorlalio.business.record.vo.RecordquotadesigndetaillVO;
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

@Controller
@RequestMapping("recordquotadesign")
public class RecordquotadesignController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code used with the bill code API for new quota design records.
     */
    private final static String BILL_CODE = "record-budgetmanage-quotadesign";

    /**
     * The persistence entry point for every endpoint in this controller.
     */
    @Autowired
    private IRecordquotadesignService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RecordquotadesignVO> saveOrUpdate(@RequestBody RecordquotadesignVO saveorUpdateVO) {
        RecordquotadesignEntity entity = BeanMapper.map(saveorUpdateVO, RecordquotadesignEntity.class);
        // Only a null or 0 id triggers bill code generation; other ids keep the bill code the
        // request carried.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code request raises a BusinessException, so the record is never saved
            // without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());

        }
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after saving, so values the save call sets on the
        // entity reach the client.
        RecordquotadesignVO vo = BeanMapper.map(entity, RecordquotadesignVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RecordquotadesignVO> queryDetail(Long id) {
        RecordquotadesignEntity entity = service.selectById(id);
        RecordquotadesignVO vo = BeanMapper.map(entity, RecordquotadesignVO.class);
        List<RecordquotadesigndetaillVO> recordquotadesigndetaillVOList = vo.getQuotadesigndetailEntities();
        // Only a null list is skipped; an empty list goes through createTreeData and comes back as
        // a new empty list. No sort happens first, so roots and children keep the order in which
        // the service returned the rows.
        if (recordquotadesigndetaillVOList != null) {
            List<RecordquotadesigndetaillVO> resRecordquotadesigndetaillVOList = createTreeData(recordquotadesigndetaillVOList);
            vo.setQuotadesigndetailEntities(resRecordquotadesigndetaillVOList);
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RecordquotadesignVO> vos) {
        // Only the ids of the posted VOs are used; a VO without an id adds a null to the id list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RecordquotadesignVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        IPage<RecordquotadesignEntity> page = service.queryPage(param, false);
        // The page is rebuilt from the result's current, size and total values because its records
        // change type from entity to VO.
        IPage<RecordquotadesignVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordquotadesignVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出Excel
     *
     * @param param
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // The tenant filter is added as an equality condition on tenant_id and replaces any
        // client-sent value under that key.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is overridden to page 1 and size -1 regardless of the request.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<RecordquotadesignEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows reach the export template under the key records.
        beans.put("records", list);
        ExcelExport excelExport = ExcelExport.getInstance();
        // The workbook goes straight into the servlet response under this file name.
        excelExport.export("Recordquotadesign-export.xlsx", beans, response);
    }

    /**
     * 参照
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refRecordquotadesignData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RecordquotadesignVO>> refRecordquotadesignData(@RequestParam Integer pageNumber,
                                                                               @RequestParam Integer pageSize,
                                                                               String condition,
                                                                               String searchObject,
                                                                               String searchText) {
        // Only pageNumber and pageSize must be present; the optional search fields are copied as
        // they arrive, null included.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        if (StringUtils.isNotEmpty(condition)) {
            // fastjson throws when a non-empty condition is not valid JSON, so a bad condition
            // fails the request.
            JSONObject.parseObject(condition);
        }
        IPage<RecordquotadesignEntity> page = service.queryPage(param, false);
        IPage<RecordquotadesignVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordquotadesignVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 处理返回值：指标设计明细组装为树形结构
     *
     * @param list
     * @return
     */
    public static List<RecordquotadesigndetaillVO> createTreeData(List<RecordquotadesigndetaillVO> list) {
        // Builds the result in two passes over the rows: a tid index first, then parent linking,
        // so a child may come before its parent in the input. Example: X(tid 5, tpid 7), Y(tid 7,
        // no tpid) gives roots [Y] with Y.children = [X]. The input rows are modified, since
        // children are attached to the same objects.
        List<RecordquotadesigndetaillVO> resp = new ArrayList<RecordquotadesigndetaillVO>();
        List<String> rootItems = new ArrayList<String>();
        Map<String, RecordquotadesigndetaillVO> listMap = new HashMap<String, RecordquotadesigndetaillVO>();
        // 遍历节点数据，放入map集合
        for (RecordquotadesigndetaillVO item : list) {
            // A null tid throws NullPointerException; a duplicate tid leaves only the last such
            // row in the map.
            listMap.put(item.getTid().toString(), item);
        }

        for (int i = 0; i < list.size(); i++) {
            RecordquotadesigndetaillVO item = list.get(i);
            // 根据父级Id获取父级数据
            String parentId = item.getTpid() != null ? item.getTpid().toString() : "";
            RecordquotadesigndetaillVO parent = listMap.get(parentId);
            if (parent != null) {
                List<RecordquotadesigndetaillVO> child = parent.getChildren();
                // Rows that already have a children list keep it and get the new child appended.
                if (child != null) {
                    child.add(item);
                } else {
                    List<RecordquotadesigndetaillVO> children = new ArrayList<RecordquotadesigndetaillVO>();
                    children.add(item);
                    parent.setChildren(children);
                }
            } else {
                // A row whose tpid matches no tid in the list becomes a root, including a row
                // whose parent lies outside this list.
                rootItems.add(item.getTid());
            }

        }
        // 返回根节点数据
        for (String rootId : rootItems) {
            // Roots are looked up from the map by tid, in the order the rows were first met.
            RecordquotadesigndetaillVO item = listMap.get(rootId);
            resp.add(item);
        }
        return resp;
    }
}

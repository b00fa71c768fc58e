/*
 * Stores and reads view records for news items, one per news id, supplier and account. insertNewsB
 * takes the supplier from the invocation's tenant id and the account from the session. It writes a
 * record only when none matches those three keys. dealSupplierInfo fills the supplier code and
 * name from two supplier services in turn, then from the session. page lists the records for one
 * news id, newest scan first, and the two count methods pass the news id to mapper queries.
 */
package com.lorlalio.business.zdssupbusiness.news.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.news.bean.NewsBEntity;
import com.lorlalio.business.zdssupbusiness.news.mapper.NewsBMapper;
import com.lorlalio.business.zdssupbusiness.news.service.INewsBService;
import com.lorlalio.business.zdssupbusiness.news.vo.NewsBVO;
import com.lorlalio.business.zdssupbusiness.news.vo.NewsRequest;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierChangeService;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierVO;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierChangeService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("newsBService")
public class NewsBServiceImpl extends BaseServiceImpl<NewsBMapper, NewsBEntity> implements INewsBService {
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private ISupplierChangeService supplierService;
    @Autowired
    private IMatSupplierChangeService matSupplierService;

    /**
     * Builds a QueryParam that filters exactly on pk_news and fuzzy-matches the request text
     * against supplier_name and account_name.
     */
    @Override
    public IPage<NewsBVO> page(NewsRequest request) {
        QueryParam param = new QueryParam();
        param.getFuzzyFields().add("supplier_name");
        param.getFuzzyFields().add("account_name");
        param.setSearchText(request.getText());
        param.getParams().put("pk_news", new Parameter("eq", request.getPkNews()));
        param.getOrderMap().put("scan_time", "desc");
        IPage<NewsBEntity> page = this.queryPage(param,false);
        // Copies current, size and total from the entity page so the VO page reports the same
        // paging while holding converted records.
        IPage<NewsBVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),NewsBVO.class));
        return pageData;
    }

    @Override
    public boolean insertNewsB(Long id) {
        // Requires a session user; its id and name become the account fields of the record.
        UserContext user = sessionManager.getUserContext();
        // The tenant id of the current invocation is used as the supplier key, so views are
        // grouped per tenant.
        String pkSupplier = InvocationInfoProxy.getTenantid().toString();
        String pkNews = String.valueOf(id);

        QueryParam param = new QueryParam();
        param.getParams().put("pk_news", new Parameter("eq", pkNews));
        param.getParams().put("pk_supplier", new Parameter("eq", pkSupplier));
        param.getParams().put("pk_account", new Parameter("eq", user.getUserId()));
        // Loads every matching row and takes its size; any non-zero result means this account
        // already viewed the news, and nothing is written.
        int selectCount = this.queryList(param).size();
        if(selectCount == 0){
            NewsBEntity newsB = new NewsBEntity();
            newsB.setPkNews(pkNews);
            newsB.setPkSupplier(pkSupplier);
            dealSupplierInfo(newsB,pkSupplier);
            newsB.setPkAccount(user.getUserId().toString());
            newsB.setAccountName(user.getUserName());
            // The time is stored as text, for example 2024-03-05 14:07:09, so sorting by scan_time
            // follows this fixed-width pattern.
            newsB.setScanTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

            this.saveOrUpdate(newsB,false);
        }
        return true;
    }

    // Material supplier info overrides sub supplier info; falls back to the current enterprise
    private void dealSupplierInfo(NewsBEntity newsB, String pkSupplier) {
        // Both lookups parse pkSupplier as a Long, so a non-numeric tenant id fails with
        // NumberFormatException.
        UserContext user = sessionManager.getUserContext();
        SupplierVO supplier = supplierService.querySupplier(Long.valueOf(pkSupplier));
        if(supplier != null){
            newsB.setSupplierCode(supplier.getCode());
            newsB.setSupplierName(supplier.getName());
        }
        MatSupplierVO matSupplier = matSupplierService.querySupplier(Long.valueOf(pkSupplier));
        if(matSupplier != null){
            newsB.setSupplierCode(matSupplier.getCode());
            newsB.setSupplierName(matSupplier.getName());
        }

        // Runs when both lookups returned null or left an empty name; the tenant id then becomes
        // the code and the session's enterprise name the name.
        if(StringUtils.isEmpty(newsB.getSupplierName())){
            newsB.setSupplierCode(user.getTenantid().toString());
            newsB.setSupplierName(user.getEnterpriseName());
        }
    }

    @Override
    public int getSuppScanNum(NewsRequest request) {
        // Both counts are computed in the mapper from the news id alone; the request's other
        // fields are not passed.
        return baseMapper.getSuppScanNum(request.getPkNews());
    }
    @Override
    public int getUserScanNum(NewsRequest request) {
        return baseMapper.getUserScanNum(request.getPkNews());
    }
}

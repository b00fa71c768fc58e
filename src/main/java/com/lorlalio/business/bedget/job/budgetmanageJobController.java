/*
 * Exposes the HTTP endpoint budgetmanageJob/subpackageTotalJob, which asks
 * ISubpackagetotalService.saveESData to build a subpackage total labelled with the current time
 * and returns the service's CommonResponse unchanged as the response body.
 */
package com.lorlalio.business.bedget.job;

import com.lorlalio.business.bedget.service.ISubpackagetotalService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("budgetmanageJob")
public class budgetmanageJobController {


    @Autowired
    private ISubpackagetotalService subpackagetotalService;

    @RequestMapping("subpackageTotalJob")
    @ResponseBody
    public CommonResponse subpackageTotalJob(){
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between request threads.
        SimpleDateFormat format1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String curDate = format1.format(new Date());
        // The two trailing arguments are passed as null; how the service treats them is decided
        // inside saveESData.
        return this.subpackagetotalService.saveESData("分包施工图预算汇总（自动）"+curDate,null,null);
    }



}

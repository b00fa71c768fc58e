/*
 * Routes signing-callback maps to handler methods on the injected GlobalCallBackService, chosen by
 * the map's "type" entry. A table from type string to handler is filled once after injection and
 * then read on every call. Unknown types are logged and the input map is returned unchanged.
 */
package com.lorlalio.business.signaturemanage.service.impl;

import com.lorlalio.business.signaturemanage.service.IGlobalCallBackService;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("globalCallBackServiceImpl")
public class GlobalCallBackServiceImpl implements IGlobalCallBackService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    GlobalCallBackService service;

    private Map<String, Function<Map<String, String>, Map<String, String>>> callBackMap = new HashMap<>();

    @PostConstruct
    public void dispatcher(){
        // Each lambda reads the service field when applied, not when it is stored, so every call
        // goes to the injected bean.
        callBackMap.put("CONTRACT_TERMINATE", (Function<Map<String, String>, Map<String, String>>) map -> service.contractTerminate(map));
        callBackMap.put("CONTRACT_EXPIRED", (Function<Map<String, String>, Map<String, String>>) map -> service.contractExpired(map));
        callBackMap.put("CONTRACT_COMPLETE", (Function<Map<String, String>, Map<String, String>>) map -> service.contractComplete(map));
        callBackMap.put("CONTRACT_RECALL", (Function<Map<String, String>, Map<String, String>>) map -> service.contractRecall(map));
        callBackMap.put("CONTRACT_REJECTED", (Function<Map<String, String>, Map<String, String>>) map -> service.contractRejected(map));
        callBackMap.put("ALLRECEIVER_SIGNATORY_COMPLATE", (Function<Map<String, String>, Map<String, String>>) map -> service.contractAllReceiverSignatoryComplete(map));
    }

    @Override
    public Map<String, String> callBackHandler(Map<String, String> map){
        // A map without "type" gives a null key, which HashMap.get treats like any unknown key.
        // Example: type "CONTRACT_RECALL" selects contractRecall(map), whose result is returned.
        Function<Map<String, String>, Map<String, String>> result = callBackMap.get(map.get("type"));
        if(result == null){
            logger.info("未找到对应的回调类型");
            return map;
        }else{
            return result.apply(map);
        }
    }

}

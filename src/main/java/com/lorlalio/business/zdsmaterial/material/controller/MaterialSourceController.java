/*
 * Registers a Spring REST controller at /materialSource/ and has Spring inject the material source
 * service into it; the class declares no request-handling methods.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import com.lorlalio.business.zdsmaterial.material.service.IMaterialSourceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/materialSource/")
public class MaterialSourceController {

    @Autowired
    private IMaterialSourceService service;

}

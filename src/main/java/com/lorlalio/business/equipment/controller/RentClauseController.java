/*
 * Registers a REST controller at the rentClause base path that declares no handler methods.
 */
package com.lorlalio.business.equipment.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("rentClause")
public class RentClauseController {

}

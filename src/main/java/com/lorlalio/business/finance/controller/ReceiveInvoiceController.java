/*
 * Spring MVC controller mapped to /receiveInvoice that declares no handler methods at all.
 */
package com.lorlalio.business.finance.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/receiveInvoice")
public class ReceiveInvoiceController {
}

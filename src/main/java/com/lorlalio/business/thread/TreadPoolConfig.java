/*
 * Empty Spring configuration class; it declares no beans or settings.
 */
package com.lorlalio.business.thread;

import org.springframework.context.annotation.Configuration;

@Configuration
public class TreadPoolConfig {

}

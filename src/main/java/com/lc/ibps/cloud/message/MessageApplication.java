/*
 * Spring Boot entry point for the message service.
 */
package com.lc.ibps.cloud.message;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 消息服务启动类
 */
@SpringBootApplication(scanBasePackages = "com.lc.ibps")
public class MessageApplication {

	public static void main(String[] args) {
		SpringApplication.run(MessageApplication.class, args);
	}
}

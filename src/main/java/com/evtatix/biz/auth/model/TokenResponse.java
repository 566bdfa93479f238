/*
 * Response returned after login with the issued token and its lifetime.
 */
package com.evtatix.biz.auth.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TokenResponse {

	@ApiModelProperty(value = "令牌")
	private String token;

	/**
	 * Lifetime is in seconds and boxed as Long, so it may be null when not set.
	 */
	@ApiModelProperty(value = "有效期（秒）")
	private Long expired;

}

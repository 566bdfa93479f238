/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.jwt;

import com.tongtech.tfw.backend.common.models.jwt.JwtInfos;
import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Date;

/** HS256 tokens; the ttl is in seconds. */
public final class JwtHelper {
    private static final Key KEY = Keys.hmacShaKeyFor(
            "evtatix-biz-jwt-secret-key-for-hs256-signing".getBytes(StandardCharsets.UTF_8));

    private JwtHelper() {
    }

    public static String issueJwtAuth0(String jwtId, String userId, String userInfo, String issuer,
                                       String audience, long ttl) {
        long now = System.currentTimeMillis();
        JwtBuilder builder = Jwts.builder().setId(jwtId).setIssuer(issuer)
                .claim("userId", userId).claim("userInfo", userInfo)
                .setIssuedAt(new Date(now)).setExpiration(new Date(now + ttl * 1000));
        if (audience != null && !audience.isEmpty()) {
            builder.setAudience(audience);
        }
        return builder.signWith(KEY, SignatureAlgorithm.HS256).compact();
    }

    public static JwtInfos parseJwtAuth0(String token, String issuer) {
        Claims claims = Jwts.parserBuilder().setSigningKey(KEY).requireIssuer(issuer).build()
                .parseClaimsJws(token).getBody();
        return new JwtInfos(claims.get("userId", String.class), claims.get("userInfo", String.class));
    }
}

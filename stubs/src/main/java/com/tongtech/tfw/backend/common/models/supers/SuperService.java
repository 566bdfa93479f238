/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.models.supers;

import com.baomidou.mybatisplus.extension.service.IService;

public interface SuperService<T> extends IService<T> {
}

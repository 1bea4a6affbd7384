/*
 * Returns one page of a list, with pages numbered from 1.
 */
package com.dorrevex.share.utils;

import java.util.ArrayList;
import java.util.List;

public class PageUtil {
    /**
     * List分页,需要传入pageNo从1开始
     *
     * @param list     预分页数据
     * @param pageNum  页号
     * @param pageSize 每页展示行数
     * @return 按pageNo和pageSize分页后的结果
     */
    public static <T> List<T> dealPage(List<T> list, Integer pageNum, Integer pageSize) {
        if (list == null) {
            return null;
        }
        // Null and empty input both return null, while a page number out of range on non-empty
        // data returns a new empty list.
        if (list.size() == 0) {
            return null;
        }
        Integer count = list.size(); //记录总数
        Integer pageCount = 0; //页数
        // The page count rounds up, so 23 rows at size 10 give 3 pages; a pageSize of zero throws
        // ArithmeticException.
        if (count % pageSize == 0) {
            pageCount = count / pageSize;
        } else {
            pageCount = count / pageSize + 1;
        }
        if (pageNum < 1 || pageNum > pageCount) {
            return new ArrayList<>();
        }
        int fromIndex = 0; //开始索引
        int toIndex = 0; //结束索引

        // The last page ends at count, so page 3 of 23 rows at size 10 covers indices 20 to 23.
        if (!pageNum.equals(pageCount)) {
            fromIndex = (pageNum - 1) * pageSize;
            toIndex = fromIndex + pageSize;
        } else {
            fromIndex = (pageNum - 1) * pageSize;
            toIndex = count;
        }
        // subList is a view backed by the input list, so changes to either one show in the other.
        return list.subList(fromIndex, toIndex);
    }
}

package com.dorrevex.share.utils;

import java.util.Comparator;

public class IpComparator implements Comparator<String> {

    @Override
    public int compare(String ip1, String ip2) {
        // 将 IP 地址按点拆分，逐段按数字比较
        String[] arr1 = ip1.split("\\.");
        String[] arr2 = ip2.split("\\.");

        // Fewer than four dot-separated parts throws ArrayIndexOutOfBoundsException, a non-numeric
        // part throws NumberFormatException, and any parts after the fourth are ignored.
        int cmp = Integer.compare(Integer.parseInt(arr1[0]), Integer.parseInt(arr2[0]));
        if (cmp != 0) {
            return cmp;
        }

        cmp = Integer.compare(Integer.parseInt(arr1[1]), Integer.parseInt(arr2[1]));
        if (cmp != 0) {
            return cmp;
        }

        cmp = Integer.compare(Integer.parseInt(arr1[2]), Integer.parseInt(arr2[2]));
        if (cmp != 0) {
            return cmp;
        }

        return Integer.compare(Integer.parseInt(arr1[3]), Integer.parseInt(arr2[3]));
    }
}

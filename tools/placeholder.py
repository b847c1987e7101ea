#!/usr/bin/env python3
"""Writes plain placeholder art: one solid shape on a transparent ground, as a small PNG.
Usage: python3 tools/placeholder.py OUT.png [#RRGGBB] [rect|circle|triangle] [SIZE]"""
import struct, sys, zlib

def png(path, color="#607D8B", shape="rect", size=24):
    r, g, b = (int(color[i:i + 2], 16) for i in (1, 3, 5))
    rows = []
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            c = (x + 0.5 - size / 2, y + 0.5 - size / 2)
            inside = {"rect": abs(c[0]) < size * 0.45 and abs(c[1]) < size * 0.45,
                      "circle": c[0] ** 2 + c[1] ** 2 < (size * 0.45) ** 2,
                      "triangle": y >= size * 0.1 and abs(c[0]) < (y - size * 0.1) * 0.55}[shape]
            row += bytes([r, g, b, 255]) if inside else bytes(4)
        rows.append(bytes(row))
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
    data += chunk(b"IDAT", zlib.compress(b"".join(rows))) + chunk(b"IEND", b"")
    open(path, "wb").write(data)

if __name__ == "__main__":
    a = sys.argv[1:]
    png(a[0], a[1] if len(a) > 1 else "#607D8B", a[2] if len(a) > 2 else "rect", int(a[3]) if len(a) > 3 else 24)

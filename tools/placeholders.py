#!/usr/bin/env python3
"""Writes the placeholder PNGs in src/main/res/drawable: one solid shape each, nothing drawn or fetched."""
import os, struct, zlib

def png(name, w, h, pixel):
	rows = b''.join(b'\0' + b''.join(struct.pack('>I', pixel(x, y)) for x in range(w)) for y in range(h))
	chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
	data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) \
		+ chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b'')
	open(os.path.join(os.path.dirname(__file__), '../src/main/res/drawable', name + '.png'), 'wb').write(data)

# Pixels are RGBA; 0 is transparent.
png('scrollbar', 16, 8, lambda x, y: 0xFFFFFFFF)	# white, so the current colour tints it
png('scrollbar_transparent', 16, 8, lambda x, y: 0x909090FF)
png('checkerboard', 8, 8, lambda x, y: 0xD0D0E0FF)

# Face labels: a small square in the top-left corner, the rest transparent
for name, rgba in [('front', 0xE04040FF), ('back', 0x40C040FF), ('top', 0x4060E0FF),
		('bottom', 0xE0C040FF), ('right', 0xC040C0FF), ('left', 0x40C0C0FF)]:
	png(name, 16, 16, lambda x, y, c=rgba: c if x < 4 and y < 4 else 0)

# Default 64x32 skin: head, body, arm and leg areas one colour each, hat area transparent
def steve(x, y):
	if y < 16:
		return 0xC89670FF if x < 32 else 0
	if x < 16:
		return 0x403080FF
	if x < 40:
		return 0x3070B0FF
	return 0x309090FF if x < 56 else 0
png('steve', 64, 32, steve)
